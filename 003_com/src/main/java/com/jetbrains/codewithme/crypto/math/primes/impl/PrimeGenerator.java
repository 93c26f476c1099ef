/*
 * Runs a round-based check of a BigInteger candidate in which every arithmetic step is a method
 * looked up through ArgPacker.resolveMethod from a constant and the caller's key, then called by
 * reflection. generateProbablePrime first validates its inputs and handles two early exits. It
 * then derives several values from the candidate. For each of iterations rounds, it draws a sample
 * through a resolved call that receives the caller's SecureRandom, and either moves to the next
 * round or returns a ProbablePrime built by one of three resolved factory calls. Message text
 * comes from decodeString, which lazily decodes and caches entries of a four-slot table filled by
 * the static initializer. The sign of the key and one snapshot of ProbablePrime.isActive() decide
 * which labeled blocks run.
 */
package com.jetbrains.codewithme.crypto.math.primes.impl;

import com.intellij.ide.coroutines.SessionHolder;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Declared abstract and holding only static members, so it is used through its static entry point
 * and is never instantiated here.
 */
public abstract class PrimeGenerator
{
    /**
     * Set once by the static block to the BigInteger returned by the resolved static method for
     * argument 1L; TWO and THREE follow the same pattern with 2L and 3L.
     */
    private static final BigInteger ONE;
    private static final BigInteger TWO;
    private static final BigInteger THREE;
    /**
     * Four-slot table of encoded entries filled by the static block; decodeString reads one slot
     * by an index computed from its arguments.
     */
    private static final String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings: a slot stays null until decodeString first decodes it, and
     * from then on the interned result is returned directly.
     */
    private static final String[] decodedStrings;

    // Unpacks the encoded string table, then builds the constants through the reflection helper.
    static {
        // Any Throwable from the unpacking or the reflective calls reaches the outer catch, which
        // rethrows it unchanged; the JVM reports a non-Error thrown from a static initializer as
        // ExceptionInInitializerError, and the class then cannot be used.
        try
        {
            // Key handed to every resolveMethod call in this block; all three lookups use it with
            // the same lookup constant.
            long key = 23347621452561L;
            // Receives the decoded segments in order, with count as the next free slot, so the
            // packed texts may hold at most four segments before the array index overflows.
            String[] strings = new String[4];
            int count = 0;
            // First packed text; once it is consumed, the loop switches to a second text with its
            // own starting length and key.
            String packed = "";
            int packedLength = packed.length();
            // Length of the first segment only; each later length is read from the packed text
            // itself, from the char that follows the previous segment.
            char partLength = '\t';
            // Starts at -1 because every pass increments index before slicing, so the first
            // segment begins at offset 0.
            int index = -1;
            // Per-text key, combined below with a mask chosen by position; the second text swaps
            // in a different key.
            int xorKey = 36;
            boolean secondPart = false;
            while (true)
            {
                // Stops as soon as the current packed text has no content.
                if (packed.isEmpty()) break;
                index++;
                // Copies the next partLength chars; a length char pointing past the end of the
                // text would make substring throw StringIndexOutOfBoundsException.
                char[] chars = packed.substring(index, index + partLength).toCharArray();
                int j = 0;
                do
                {
                    int mask;
                    // Seven masks cycle by position, so char j uses the mask for j % 7; for
                    // example, j = 8 uses the mask from case 1.
                    switch (j % 7)
                    {
                        case 0:
                            mask = 16;
                            break;
                        case 1:
                            mask = 82;
                            break;
                        case 2:
                            mask = 32;
                            break;
                        case 3:
                            mask = 45;
                            break;
                        case 4:
                            mask = 36;
                            break;
                        case 5:
                            mask = 47;
                            break;
                        default:
                            mask = 56;
                            break;
                    }
                    // XOR with (xorKey ^ mask) is its own inverse, so the same key and position
                    // mask applied twice would restore the stored char.
                    chars[j] = (char) (chars[j] ^ (xorKey ^ mask));
                    j++;
                }
                while (j < chars.length);
                // Stores the interned segment so that equal text shares one String instance, and
                // advances count.
                strings[count++] = new String(chars).intern();
                // Moves past the segment. If chars remain, the char at the new index gives the
                // next segment's length; the pre-increment at the top of the loop then skips that
                // length char, so it never becomes part of a segment.
                if ((index += partLength) < packedLength)
                {
                    partLength = packed.charAt(index);
                    continue;
                }
                // Both texts have been consumed, so the loop ends here.
                if (secondPart)
                {
                    break;
                }
                // Switches to the second packed text with its own first length and key, and
                // restarts index at -1 so the next slice starts at offset 0.
                packed = "";
                packedLength = packed.length();
                partLength = '\u0018';
                index = -1;
                xorKey = 87;
                secondPart = true;
            }
            // Publishes the segments; decodedStrings starts with every slot null, so decodeString
            // decodes each slot on its first use.
            encodedStrings = strings;
            decodedStrings = new String[4];

            // Packs 1L as the single argument. The null target passed to invoke below requires the
            // resolved method to be static, because invoke on an instance method with a null
            // target throws NullPointerException.
            Object[] oneArgs = ArgPacker.pack(1L);
            // Resolves the method from a lookup constant and the key; the same pair is resolved
            // again for TWO and THREE, and only the packed argument differs.
            Method oneMethod = ArgPacker.resolveMethod(-2879484341223063237L, key);
            BigInteger one;
            try
            {
                // Unwraps InvocationTargetException so that the exception thrown by the resolved
                // method itself reaches the outer catch, not the reflection wrapper; every
                // reflective call in this class repeats this pattern.
                one = (BigInteger) oneMethod.invoke(null, oneArgs);
            }
            catch (InvocationTargetException ex)
            {
                throw ex.getTargetException();
            }
            ONE = one;

            // Same lookup as ONE, now with 2L as the argument.
            Object[] twoArgs = ArgPacker.pack(2L);
            Method twoMethod = ArgPacker.resolveMethod(-2879484341223063237L, key);
            BigInteger two;
            try
            {
                two = (BigInteger) twoMethod.invoke(null, twoArgs);
            }
            catch (InvocationTargetException ex)
            {
                throw ex.getTargetException();
            }
            TWO = two;

            // Same lookup again, with 3L as the argument.
            Object[] threeArgs = ArgPacker.pack(3L);
            Method threeMethod = ArgPacker.resolveMethod(-2879484341223063237L, key);
            BigInteger three;
            try
            {
                three = (BigInteger) threeMethod.invoke(null, threeArgs);
            }
            catch (InvocationTargetException ex)
            {
                throw ex.getTargetException();
            }
            THREE = three;
        }
        catch (Throwable thrown)
        {
            // Writing throw before sneakyThrow makes the catch end abruptly, so the compiler
            // accepts all static finals as definitely assigned; sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // All work is dispatched through the reflection helper; the key selects the live branches.
    public static ProbablePrime generateProbablePrime(long key, BigInteger p, SecureRandom generator, int iterations) throws Throwable
    {
        // Derived keys, each being the caller's key XORed with its own mask: validationKey goes to
        // the validation call and randomKey to the sampling call, so both change whenever key
        // changes.
        long validationKey = key ^ 0x1978365633deL;
        long randomKey = key ^ 0x171428d9c86fL;
        // isActive() is read only once; every later branch tests this snapshot, so a change to
        // that state during the call does not alter the path already chosen.
        int enabled = ProbablePrime.isActive() ? 1 : 0;
        try
        {
            // The decoded text becomes the name argument of the validation call. Both int
            // arguments use a char cast that wraps modulo 65536: (char) -16173 is 49363, so the
            // first argument is -458745000 - 49363, while (int) key supplies the low 32 bits of
            // key.
            Object[] validateArgs = ArgPacker.pack(p, decodeString(-458745000 + -(char) -16173, 458876070 - (char) -6380, (int) key), validationKey);
            // Resolved static validation call; it receives p, the decoded name and validationKey,
            // and anything it throws is unwrapped just below.
            Method validateMethod = ArgPacker.resolveMethod(-7632339656678345903L, key);
            try
            {
                validateMethod.invoke(null, validateArgs);
            }
            catch (InvocationTargetException ex)
            {
                throw ex.getTargetException();
            }
            // A null generator is rejected only after p has passed validation, so an invalid p is
            // reported first.
            if (generator == null)
            {
                throw new IllegalArgumentException(decodeString(-458745000 + -(char) -16172, -458745000 + -(char) -21584, (int) key));
            }
        }
        catch (IllegalArgumentException ex)
        {
            throw unwrapIllegalArgument(ex);
        }

        // The labeled blocks act as forward jumps: break label resumes at the statement just after
        // that block, so read the code below by where each break lands, not from top to bottom.
        BigInteger value;
        prepared:
        {
            int measure;
            parityCheck:
            {
                int limit;
                sizeCheck:
                {
                    validated:
                    {
                        // With a positive key and isActive true, iterations must be at least 1 or
                        // an IllegalArgumentException is thrown. Otherwise measure keeps
                        // iterations, limit stays 1, and control goes straight to the equality
                        // test further down.
                        measure = iterations;
                        limit = 1;
                        if (key <= 0L || enabled == 0)
                        {
                            break sizeCheck;
                        }
                        if (measure >= limit)
                        {
                            break validated;
                        }
                        throw new IllegalArgumentException(decodeString(-458745000 + -(char) -16175, -458745000 + -(char) -8123, (int) key));
                    }
                    // Replaces measure with the int returned by a no-argument method resolved on
                    // p. Under a non-negative key with isActive true, limit becomes 2, so that int
                    // being exactly 2 selects the early return below.
                    Object[] lengthArgs = ArgPacker.packEmpty();
                    Method lengthMethod = ArgPacker.resolveMethod(-8051579357950150271L, key);
                    try
                    {
                        measure = (Integer) lengthMethod.invoke(p, lengthArgs);
                    }
                    catch (InvocationTargetException ex)
                    {
                        throw ex.getTargetException();
                    }
                    limit = enabled;
                    if (key >= 0L)
                    {
                        if (limit == 0)
                        {
                            break parityCheck;
                        }
                        limit = 2;
                    }
                }
                // Early exit: when measure equals limit, the no-argument factory result is
                // returned without any rounds; the same factory also ends the call once the rounds
                // run out.
                if (measure == limit)
                {
                    Object[] resultArgs = ArgPacker.packEmpty();
                    Method resultMethod = ArgPacker.resolveMethod(-7632420353024878286L, key);
                    try
                    {
                        return (ProbablePrime) resultMethod.invoke(null, resultArgs);
                    }
                    catch (InvocationTargetException ex)
                    {
                        throw ex.getTargetException();
                    }
                }
                // With a positive key and isActive true, bit is forced to 0 and passed to a
                // boolean method resolved on p. Its result, stored in measure as 1 or 0, decides
                // the next early exit.
                value = p;
                int bit = enabled;
                if (key > 0L)
                {
                    if (bit == 0)
                    {
                        break prepared;
                    }
                    bit = 0;
                }
                Object[] bitArgs = ArgPacker.pack(bit);
                Method bitMethod = ArgPacker.resolveMethod(-8048801303679164056L, key);
                try
                {
                    measure = ((Boolean) bitMethod.invoke(value, bitArgs)) ? 1 : 0;
                }
                catch (InvocationTargetException ex)
                {
                    throw ex.getTargetException();
                }
            }
            // A false result from that boolean call returns the one-argument factory built from a
            // static field resolved by constant. The same field also feeds the upper bound, the
            // sampling call and every squaring below.
            if (measure == 0)
            {
                Object[] resultArgs = ArgPacker.pack(ArgPacker.resolveField(-7632242484978373087L, key).get(null));
                Method resultMethod = ArgPacker.resolveMethod(-7632273252879542294L, key);
                try
                {
                    return (ProbablePrime) resultMethod.invoke(null, resultArgs);
                }
                catch (InvocationTargetException ex)
                {
                    throw ex.getTargetException();
                }
            }
            // Otherwise the rounds operate on p itself.
            value = p;
        }

        // modulus is p for every operation below. reduced and upperBound are both produced from p
        // by the same resolved method, each with a different resolved static field as argument.
        BigInteger modulus = value;
        Object[] reduceArgs = ArgPacker.pack(ArgPacker.resolveField(-7607878355512914508L, key).get(null));
        Method reduceMethod = ArgPacker.resolveMethod(-7518123064835147244L, key);
        BigInteger reduced;
        try
        {
            reduced = (BigInteger) reduceMethod.invoke(p, reduceArgs);
        }
        catch (InvocationTargetException ex)
        {
            throw ex.getTargetException();
        }
        // Same derivation method as reduced, but with the field that the sampling and squaring
        // calls also use; the result bounds the sampling call in every round.
        Object[] boundArgs = ArgPacker.pack(ArgPacker.resolveField(-7632242484978373087L, key).get(null));
        Method boundMethod = ArgPacker.resolveMethod(-7518123064835147244L, key);
        BigInteger upperBound;
        try
        {
            upperBound = (BigInteger) boundMethod.invoke(p, boundArgs);
        }
        catch (InvocationTargetException ex)
        {
            throw ex.getTargetException();
        }
        // shift is an int taken from reduced, and shifted is reduced transformed by a resolved
        // method given that int. shift also caps the number of squarings in each round.
        Object[] shiftArgs = ArgPacker.packEmpty();
        Method shiftMethod = ArgPacker.resolveMethod(-7607926090583997695L, key);
        int shift;
        try
        {
            shift = (Integer) shiftMethod.invoke(reduced, shiftArgs);
        }
        catch (InvocationTargetException ex)
        {
            throw ex.getTargetException();
        }
        Object[] shiftedArgs = ArgPacker.pack(shift);
        Method shiftedMethod = ArgPacker.resolveMethod(-8051470921527833082L, key);
        BigInteger shifted;
        try
        {
            shifted = (BigInteger) shiftedMethod.invoke(reduced, shiftedArgs);
        }
        catch (InvocationTargetException ex)
        {
            throw ex.getTargetException();
        }
        // Counts completed rounds; it only increases when a round leaves through the nextRound or
        // roundSkipped blocks.
        int round = 0;

        rounds:
        while (true)
        {
            // While round < iterations, each pass draws a sample from a resolved static call given
            // the field value, upperBound, randomKey and the caller's generator; after the last
            // round, exhausted is set to 1 instead.
            Object sample = null;
            int exhausted;
            if (round < iterations)
            {
                Object[] sampleArgs = ArgPacker.pack(ArgPacker.resolveField(-7632242484978373087L, key).get(null), upperBound, randomKey, generator);
                Method sampleMethod = ArgPacker.resolveMethod(-7518126279578426269L, key);
                try
                {
                    sample = sampleMethod.invoke(null, sampleArgs);
                }
                catch (InvocationTargetException ex)
                {
                    throw ex.getTargetException();
                }
                exhausted = 0;
            }
            else
            {
                exhausted = 1;
            }
            while (true)
            {
                // Rounds used up: under a positive key the no-argument factory result is returned
                // at once.
                if (exhausted != 0)
                {
                    Object[] resultArgs = ArgPacker.packEmpty();
                    Method resultMethod = ArgPacker.resolveMethod(-7632420353024878286L, key);
                    try
                    {
                        sample = (ProbablePrime) resultMethod.invoke(null, resultArgs);
                    }
                    catch (InvocationTargetException ex)
                    {
                        throw ex.getTargetException();
                    }
                    if (key > 0L)
                    {
                        return (ProbablePrime) sample;
                    }
                    exhausted = 0;
                    continue;
                }
                // The sample is combined with modulus by a resolved method, and the result is kept
                // in common for the comparison below and for later reuse.
                BigInteger witness = (BigInteger) sample;
                Object[] commonArgs = ArgPacker.pack(modulus);
                Method commonMethod = ArgPacker.resolveMethod(-7607760844039552959L, key);
                BigInteger common;
                try
                {
                    common = (BigInteger) commonMethod.invoke(witness, commonArgs);
                }
                catch (InvocationTargetException ex)
                {
                    throw ex.getTargetException();
                }
                BigInteger power;
                powered:
                {
                    BigInteger exponent;
                    exponentChosen:
                    {
                        // Under a non-negative key with isActive true, common is compared with the
                        // field used to build reduced. A positive comparison returns the
                        // one-argument factory wrapping common, which ends the call before any
                        // powering.
                        noCommonFactor:
                        {
                            power = common;
                            if (key < 0L)
                            {
                                break powered;
                            }
                            exponent = (BigInteger) ArgPacker.resolveField(-7607878355512914508L, key).get(null);
                            if (enabled == 0)
                            {
                                break exponentChosen;
                            }
                            Object[] compareArgs = ArgPacker.pack(exponent);
                            Method compareMethod = ArgPacker.resolveMethod(-8049045562234096386L, key);
                            int order;
                            try
                            {
                                order = (Integer) compareMethod.invoke(power, compareArgs);
                            }
                            catch (InvocationTargetException ex)
                            {
                                throw ex.getTargetException();
                            }
                            if (order <= 0)
                            {
                                break noCommonFactor;
                            }
                            Object[] factorArgs = ArgPacker.pack(common);
                            Method factorMethod = ArgPacker.resolveMethod(-7632273252879542294L, key);
                            try
                            {
                                return (ProbablePrime) factorMethod.invoke(null, factorArgs);
                            }
                            catch (InvocationTargetException ex)
                            {
                                throw ex.getTargetException();
                            }
                        }
                        // Otherwise the sample is powered with shifted and modulus. When isActive
                        // is false, the earlier break instead powers common, using that field
                        // value as the exponent argument.
                        power = witness;
                        exponent = shifted;
                    }
                    // The power call takes (exponent, modulus) and is invoked on the base; the
                    // same resolved method, with the other field as exponent, is reused below for
                    // each squaring step.
                    Object[] powerArgs = ArgPacker.pack(exponent, modulus);
                    Method powerMethod = ArgPacker.resolveMethod(-8051386728915379003L, key);
                    try
                    {
                        power = (BigInteger) powerMethod.invoke(power, powerArgs);
                    }
                    catch (InvocationTargetException ex)
                    {
                        throw ex.getTargetException();
                    }
                }
                // current is the working value for this round; the tests below match it against
                // the first field and against reduced, and a match on either ends the round
                // through nextRound.
                BigInteger current = power;
                int proceed;
                roundDone:
                {
                    roundSkipped:
                    {
                        nextRound:
                        {
                            // proceed copies the isActive snapshot; when it is 0 the round counts
                            // as skipped and the next pass of the inner loop takes the exhausted
                            // path.
                            proceed = enabled;
                            if (key < 0L)
                            {
                                break roundDone;
                            }
                            if (proceed == 0)
                            {
                                break roundSkipped;
                            }
                            // First test: a resolved boolean method matches current against the
                            // first field; a true result passes this round at once.
                            Object[] matchArgs = ArgPacker.pack(ArgPacker.resolveField(-7607878355512914508L, key).get(null));
                            Method matchMethod = ArgPacker.resolveMethod(-8048555622936918503L, key);
                            boolean matches;
                            try
                            {
                                matches = (Boolean) matchMethod.invoke(current, matchArgs);
                            }
                            catch (InvocationTargetException ex)
                            {
                                throw ex.getTargetException();
                            }
                            if (matches)
                            {
                                break nextRound;
                            }
                            int found;
                            firstCheck:
                            {
                                // Second test: current is matched against reduced. Under isActive
                                // with a non-negative key, a true result also passes the round;
                                // otherwise found is reset to 0.
                                Object[] reducedArgs = ArgPacker.pack(reduced);
                                Method reducedMethod = ArgPacker.resolveMethod(-8048555622936918503L, key);
                                try
                                {
                                    found = ((Boolean) reducedMethod.invoke(current, reducedArgs)) ? 1 : 0;
                                }
                                catch (InvocationTargetException ex)
                                {
                                    throw ex.getTargetException();
                                }
                                if (enabled == 0)
                                {
                                    break firstCheck;
                                }
                                if (found != 0 && key >= 0L)
                                {
                                    break nextRound;
                                }
                                found = 0;
                            }
                            // reachedTop records whether any squaring produced a value matching
                            // reduced. previous holds the value from before the latest squaring.
                            // step counts squarings from 1 up to, but not including, shift.
                            int reachedTop = found;
                            BigInteger previous = current;
                            int step = 1;
                            while (true)
                            {
                                int done;
                                // While step < shift, current is squared through the power method
                                // modulo modulus. For example, shift = 3 allows steps 1 and 2, so
                                // there are at most two squarings per round.
                                if (step < shift)
                                {
                                    Object[] squareArgs = ArgPacker.pack(ArgPacker.resolveField(-7632242484978373087L, key).get(null), modulus);
                                    Method squareMethod = ArgPacker.resolveMethod(-8051386728915379003L, key);
                                    try
                                    {
                                        current = (BigInteger) squareMethod.invoke(current, squareArgs);
                                    }
                                    catch (InvocationTargetException ex)
                                    {
                                        throw ex.getTargetException();
                                    }
                                    done = 0;
                                }
                                else
                                {
                                    done = 1;
                                }
                                // Continuing this inner loop re-examines the same values with done
                                // changed; it does not start a new squaring, which only happens
                                // after the break out of this loop.
                                while (true)
                                {
                                    int outcome;
                                    int active;
                                    flagRead:
                                    {
                                        squaringDone:
                                        {
                                            if (done == 0)
                                            {
                                                stepDone:
                                                {
                                                    BigInteger kept;
                                                    stepKept:
                                                    {
                                                        oneChecked:
                                                        {
                                                            // After each squaring, a match with reduced sets
                                                            // reachedTop and, under a positive key with isActive
                                                            // true, stops squaring for this round.
                                                            Object[] topArgs = ArgPacker.pack(reduced);
                                                            Method topMethod = ArgPacker.resolveMethod(-8048555622936918503L, key);
                                                            try
                                                            {
                                                                outcome = ((Boolean) topMethod.invoke(current, topArgs)) ? 1 : 0;
                                                            }
                                                            catch (InvocationTargetException ex)
                                                            {
                                                                throw ex.getTargetException();
                                                            }
                                                            active = enabled;
                                                            if (key < 0L)
                                                            {
                                                                break flagRead;
                                                            }
                                                            if (active == 0)
                                                            {
                                                                break squaringDone;
                                                            }
                                                            if (enabled == 0)
                                                            {
                                                                break oneChecked;
                                                            }
                                                            noMatch:
                                                            {
                                                                if (outcome == 0)
                                                                {
                                                                    break noMatch;
                                                                }
                                                                reachedTop = 1;
                                                                int size = enabled;
                                                                if (key > 0L)
                                                                {
                                                                    if (size != 0)
                                                                    {
                                                                        done = 1;
                                                                        continue;
                                                                    }
                                                                    size = 3;
                                                                    SessionHolder.consume(new int[size]);
                                                                }
                                                                else
                                                                {
                                                                    SessionHolder.consume(new int[size]);
                                                                }
                                                            }
                                                            // Under a non-negative key, current is then tested
                                                            // against the first field. A match also stops
                                                            // squaring; otherwise previous takes current and
                                                            // step advances.
                                                            if (key >= 0L)
                                                            {
                                                                kept = current;
                                                                if (enabled != 0)
                                                                {
                                                                    Object[] stepArgs = ArgPacker.pack(ArgPacker.resolveField(-7607878355512914508L, key).get(null));
                                                                    Method stepMethod = ArgPacker.resolveMethod(-8048555622936918503L, key);
                                                                    try
                                                                    {
                                                                        outcome = ((Boolean) stepMethod.invoke(kept, stepArgs)) ? 1 : 0;
                                                                        break oneChecked;
                                                                    }
                                                                    catch (InvocationTargetException ex)
                                                                    {
                                                                        throw ex.getTargetException();
                                                                    }
                                                                }
                                                                break stepKept;
                                                            }
                                                            break stepDone;
                                                        }
                                                        if (outcome != 0)
                                                        {
                                                            done = 1;
                                                            continue;
                                                        }
                                                        kept = current;
                                                    }
                                                    previous = kept;
                                                    step++;
                                                }
                                                if (enabled == 0)
                                                {
                                                    done = 1;
                                                    continue;
                                                }
                                                // Leaves the inner loop so that the enclosing loop
                                                // performs the next squaring, or finds step has
                                                // reached shift.
                                                break;
                                            }
                                            if (key <= 0L)
                                            {
                                                done = 0;
                                                continue;
                                            }
                                            // Squaring has finished under a positive key, so
                                            // outcome now reflects only whether any squared value
                                            // matched reduced.
                                            outcome = reachedTop;
                                        }
                                        active = enabled;
                                    }
                                    // Final check: a recorded match with reduced passes the round.
                                    // Otherwise current is tested once more against the first
                                    // field, and that result decides how previous is chosen.
                                    finalChecked:
                                    {
                                        oneCompared:
                                        {
                                            if (key <= 0L)
                                            {
                                                break finalChecked;
                                            }
                                            if (active == 0)
                                            {
                                                break oneCompared;
                                            }
                                            if (outcome != 0)
                                            {
                                                break nextRound;
                                            }
                                            Object[] lastArgs = ArgPacker.pack(ArgPacker.resolveField(-7607878355512914508L, key).get(null));
                                            Method lastMethod = ArgPacker.resolveMethod(-8048555622936918503L, key);
                                            try
                                            {
                                                outcome = ((Boolean) lastMethod.invoke(current, lastArgs)) ? 1 : 0;
                                            }
                                            catch (InvocationTargetException ex)
                                            {
                                                throw ex.getTargetException();
                                            }
                                        }
                                        active = enabled;
                                    }
                                    Object factor;
                                    wrapped:
                                    {
                                        factorFound:
                                        {
                                            factorComputed:
                                            {
                                                lastSquared:
                                                {
                                                    // If current did not match the first field, previous
                                                    // becomes current and one more squaring is tried;
                                                    // previous moves on to the squared value only when
                                                    // that value also fails to match.
                                                    if (active == 0)
                                                    {
                                                        break factorComputed;
                                                    }
                                                    if (outcome != 0)
                                                    {
                                                        break lastSquared;
                                                    }
                                                    previous = current;
                                                    Object[] squaredArgs = ArgPacker.pack(ArgPacker.resolveField(-7632242484978373087L, key).get(null), modulus);
                                                    Method squaredMethod = ArgPacker.resolveMethod(-8051386728915379003L, key);
                                                    BigInteger squared;
                                                    try
                                                    {
                                                        squared = (BigInteger) squaredMethod.invoke(current, squaredArgs);
                                                    }
                                                    catch (InvocationTargetException ex)
                                                    {
                                                        throw ex.getTargetException();
                                                    }
                                                    Object[] squaredCheckArgs = ArgPacker.pack(ArgPacker.resolveField(-7607878355512914508L, key).get(null));
                                                    Method squaredCheckMethod = ArgPacker.resolveMethod(-8048555622936918503L, key);
                                                    try
                                                    {
                                                        outcome = ((Boolean) squaredCheckMethod.invoke(squared, squaredCheckArgs)) ? 1 : 0;
                                                    }
                                                    catch (InvocationTargetException ex)
                                                    {
                                                        throw ex.getTargetException();
                                                    }
                                                    if (enabled == 0)
                                                    {
                                                        break factorComputed;
                                                    }
                                                    if (outcome == 0)
                                                    {
                                                        previous = squared;
                                                    }
                                                }
                                                // previous is transformed by the same method that
                                                // built reduced, and the result is combined with
                                                // modulus by the same method applied to each sample;
                                                // the outcome becomes factor.
                                                Object[] differenceArgs = ArgPacker.pack(ArgPacker.resolveField(-7607878355512914508L, key).get(null));
                                                Method differenceMethod = ArgPacker.resolveMethod(-7518123064835147244L, key);
                                                Object difference;
                                                try
                                                {
                                                    difference = differenceMethod.invoke(previous, differenceArgs);
                                                }
                                                catch (InvocationTargetException ex)
                                                {
                                                    throw ex.getTargetException();
                                                }
                                                Object[] divisorArgs = ArgPacker.pack(modulus);
                                                Method divisorMethod = ArgPacker.resolveMethod(-7607760844039552959L, key);
                                                try
                                                {
                                                    common = (BigInteger) divisorMethod.invoke(difference, divisorArgs);
                                                }
                                                catch (InvocationTargetException ex)
                                                {
                                                    throw ex.getTargetException();
                                                }
                                                factor = common;
                                                if (key < 0L)
                                                {
                                                    break wrapped;
                                                }
                                                if (enabled == 0)
                                                {
                                                    break factorFound;
                                                }
                                                // factor is compared with the first field: a result
                                                // of zero or less returns a separate no-argument
                                                // factory result, and a positive result falls
                                                // through to wrapping factor.
                                                Object[] factorCheckArgs = ArgPacker.pack(ArgPacker.resolveField(-7607878355512914508L, key).get(null));
                                                Method factorCheckMethod = ArgPacker.resolveMethod(-8049045562234096386L, key);
                                                try
                                                {
                                                    outcome = (Integer) factorCheckMethod.invoke(factor, factorCheckArgs);
                                                }
                                                catch (InvocationTargetException ex)
                                                {
                                                    throw ex.getTargetException();
                                                }
                                            }
                                            if (outcome <= 0)
                                            {
                                                Object[] compositeArgs = ArgPacker.packEmpty();
                                                Method compositeMethod = ArgPacker.resolveMethod(-7607828794081133955L, key);
                                                try
                                                {
                                                    return (ProbablePrime) compositeMethod.invoke(null, compositeArgs);
                                                }
                                                catch (InvocationTargetException ex)
                                                {
                                                    throw ex.getTargetException();
                                                }
                                            }
                                            factor = common;
                                        }
                                        // Wraps factor in a ProbablePrime through the same
                                        // one-argument factory used for the earlier exits.
                                        Object[] wrapArgs = ArgPacker.pack(factor);
                                        Method wrapMethod = ArgPacker.resolveMethod(-7632273252879542294L, key);
                                        try
                                        {
                                            factor = wrapMethod.invoke(null, wrapArgs);
                                        }
                                        catch (InvocationTargetException ex)
                                        {
                                            throw ex.getTargetException();
                                        }
                                    }
                                    return (ProbablePrime) factor;
                                }
                            }
                        }
                        // Reached only through nextRound or roundSkipped, so only a finished round
                        // advances the count.
                        round++;
                    }
                    proceed = enabled;
                }
                // With isActive true, control goes back to rounds to draw the next sample or
                // detect that rounds are used up; otherwise the exhausted path ends the call.
                if (proceed != 0)
                {
                    continue rounds;
                }
                exhausted = 1;
            }
        }
    }

    /**
     * Throws IllegalArgumentException, with a message that starts with name, when value fails its
     * size checks. Under a non-negative key with isActive true, null is rejected first, the int
     * from one resolved no-argument method must be at least 1, and the int from a second must be
     * at least 2. With isActive false, only the first int is checked, against 1.
     */
    private static void validateCandidate(BigInteger value, String name, long key) throws Throwable
    {
        boolean active = ProbablePrime.isActive();
        invalid:
        {
            Object result;
            measured:
            {
                result = value;
                if (key < 0L)
                {
                    break measured;
                }
                if (active)
                {
                    if (result == null)
                    {
                        break invalid;
                    }
                    result = value;
                }
                Object[] sizeArgs = ArgPacker.packEmpty();
                Method sizeMethod = ArgPacker.resolveMethod(-6590447602111403327L, key);
                try
                {
                    result = sizeMethod.invoke(result, sizeArgs);
                }
                catch (InvocationTargetException ex)
                {
                    throw ex.getTargetException();
                }
            }
            // size comes from the first resolved call. minimum starts at 1 and rises to 2 only
            // after the second call has run.
            int size = (Integer) result;
            int minimum = 1;
            limitChosen:
            {
                if (key < 0L || !active)
                {
                    break limitChosen;
                }
                if (size < minimum)
                {
                    break invalid;
                }
                Object[] lengthArgs = ArgPacker.packEmpty();
                Method lengthMethod = ArgPacker.resolveMethod(-6657144592546837921L, key);
                try
                {
                    size = (Integer) lengthMethod.invoke(value, lengthArgs);
                    minimum = 2;
                }
                catch (InvocationTargetException ex)
                {
                    throw ex.getTargetException();
                }
            }
            // For example, a second result of 1 is below the raised minimum of 2, so control
            // breaks to the throw.
            if (size < minimum)
            {
                break invalid;
            }
            return;
        }
        // Every invalid case breaks to here. The message puts name before a decoded suffix, and
        // the table slot for that suffix depends on the low 32 bits of key.
        throw new IllegalArgumentException("" + name + decodeString(-755880690 + -(char) -15434, -755880690 + -(char) -9909, (int) key));
    }

    /**
     * Returns the exception it was given, so the caller rethrows the original
     * IllegalArgumentException with its stack trace unchanged.
     */
    private static IllegalArgumentException unwrapIllegalArgument(IllegalArgumentException cause)
    {
        return cause;
    }

    // Decodes and caches one entry of the string table.
    private static String decodeString(int index, int seed1, int seed2)
    {
        // Slot index: index XOR seed2 XOR a constant, masked to 16 bits. Only results 0 to 3 fit
        // the four-slot table; any larger index throws ArrayIndexOutOfBoundsException.
        int key = (index ^ seed2 ^ 0xffffc9ae) & 0xffff;

        // The check and the store are not synchronized, so two threads may both decode the same
        // slot; each stores the same deterministic, interned result.
        if (decodedStrings[key] == null)
        {
            char[] chars = encodedStrings[key].toCharArray();

            int hash;
            // The low byte of the first encoded char selects a starting offset from a fixed table,
            // and 255 falls to the default value.
            switch (chars[0] & 0xFF)
            {
                case 0: hash = 25; break; case 1: hash = 67; break; case 2: hash = 93; break; case 3: hash = 200; break; case 4: hash = 64; break; case 5: hash = 133; break; case 6: hash = 172; break; case 7: hash = 37; break; case 8: hash = 99; break; case 9: hash = 45; break; case 10: hash = 26; break; case 11: hash = 11; break; case 12: hash = 58; break; case 13: hash = 29; break; case 14: hash = 32; break; case 15: hash = 41; break; case 16: hash = 236; break; case 17: hash = 139; break; case 18: hash = 70; break; case 19: hash = 17; break; case 20: hash = 43; break; case 21: hash = 95; break; case 22: hash = 116; break; case 23: hash = 94; break; case 24: hash = 142; break; case 25: hash = 119; break; case 26: hash = 221; break; case 27: hash = 73; break; case 28: hash = 53; break; case 29: hash = 74; break; case 30: hash = 237; break; case 31: hash = 204; break; case 32: hash = 233; break; case 33: hash = 44; break; case 34: hash = 107; break; case 35: hash = 194; break; case 36: hash = 223; break; case 37: hash = 2; break; case 38: hash = 85; break; case 39: hash = 77; break; case 40: hash = 124; break; case 41: hash = 254; break; case 42: hash = 27; break; case 43: hash = 252; break; case 44: hash = 84; break; case 45: hash = 118; break; case 46: hash = 180; break; case 47: hash = 4; break; case 48: hash = 89; break; case 49: hash = 222; break; case 50: hash = 226; break; case 51: hash = 134; break; case 52: hash = 157; break; case 53: hash = 13; break; case 54: hash = 247; break; case 55: hash = 171; break; case 56: hash = 46; break; case 57: hash = 72; break; case 58: hash = 52; break; case 59: hash = 197; break; case 60: hash = 47; break; case 61: hash = 203; break; case 62: hash = 207; break; case 63: hash = 246; break; case 64: hash = 129; break; case 65: hash = 229; break; case 66: hash = 97; break; case 67: hash = 187; break; case 68: hash = 152; break; case 69: hash = 184; break; case 70: hash = 122; break; case 71: hash = 98; break; case 72: hash = 82; break; case 73: hash = 6; break; case 74: hash = 10; break; case 75: hash = 102; break; case 76: hash = 106; break; case 77: hash = 103; break; case 78: hash = 202; break; case 79: hash = 61; break; case 80: hash = 30; break; case 81: hash = 185; break; case 82: hash = 144; break; case 83: hash = 214; break; case 84: hash = 201; break; case 85: hash = 42; break; case 86: hash = 175; break; case 87: hash = 100; break; case 88: hash = 5; break; case 89: hash = 38; break; case 90: hash = 211; break; case 91: hash = 76; break; case 92: hash = 60; break; case 93: hash = 96; break; case 94: hash = 170; break; case 95: hash = 34; break; case 96: hash = 209; break; case 97: hash = 242; break; case 98: hash = 196; break; case 99: hash = 248; break; case 100: hash = 195; break; case 101: hash = 199; break; case 102: hash = 130; break; case 103: hash = 20; break; case 104: hash = 231; break; case 105: hash = 123; break; case 106: hash = 181; break; case 107: hash = 55; break; case 108: hash = 183; break; case 109: hash = 56; break; case 110: hash = 66; break; case 111: hash = 235; break; case 112: hash = 151; break; case 113: hash = 234; break; case 114: hash = 92; break; case 115: hash = 87; break; case 116: hash = 227; break; case 117: hash = 140; break; case 118: hash = 176; break; case 119: hash = 65; break; case 120: hash = 0; break; case 121: hash = 148; break; case 122: hash = 232; break; case 123: hash = 241; break; case 124: hash = 109; break; case 125: hash = 23; break; case 126: hash = 158; break; case 127: hash = 8; break; case 128: hash = 22; break; case 129: hash = 190; break; case 130: hash = 219; break; case 131: hash = 149; break; case 132: hash = 165; break; case 133: hash = 253; break; case 134: hash = 179; break; case 135: hash = 177; break; case 136: hash = 35; break; case 137: hash = 215; break; case 138: hash = 15; break; case 139: hash = 174; break; case 140: hash = 126; break; case 141: hash = 213; break; case 142: hash = 62; break; case 143: hash = 9; break; case 144: hash = 153; break; case 145: hash = 57; break; case 146: hash = 33; break; case 147: hash = 80; break; case 148: hash = 108; break; case 149: hash = 182; break; case 150: hash = 159; break; case 151: hash = 54; break; case 152: hash = 40; break; case 153: hash = 167; break; case 154: hash = 240; break; case 155: hash = 83; break; case 156: hash = 113; break; case 157: hash = 131; break; case 158: hash = 191; break; case 159: hash = 63; break; case 160: hash = 166; break; case 161: hash = 69; break; case 162: hash = 51; break; case 163: hash = 249; break; case 164: hash = 155; break; case 165: hash = 147; break; case 166: hash = 205; break; case 167: hash = 19; break; case 168: hash = 105; break; case 169: hash = 189; break; case 170: hash = 79; break; case 171: hash = 173; break; case 172: hash = 243; break; case 173: hash = 225; break; case 174: hash = 31; break; case 175: hash = 163; break; case 176: hash = 24; break; case 177: hash = 255; break; case 178: hash = 224; break; case 179: hash = 112; break; case 180: hash = 14; break; case 181: hash = 114; break; case 182: hash = 186; break; case 183: hash = 208; break; case 184: hash = 141; break; case 185: hash = 86; break; case 186: hash = 125; break; case 187: hash = 162; break; case 188: hash = 120; break; case 189: hash = 117; break; case 190: hash = 75; break; case 191: hash = 127; break; case 192: hash = 1; break; case 193: hash = 18; break; case 194: hash = 218; break; case 195: hash = 168; break; case 196: hash = 160; break; case 197: hash = 81; break; case 198: hash = 136; break; case 199: hash = 135; break; case 200: hash = 36; break; case 201: hash = 245; break; case 202: hash = 161; break; case 203: hash = 154; break; case 204: hash = 7; break; case 205: hash = 16; break; case 206: hash = 145; break; case 207: hash = 220; break; case 208: hash = 88; break; case 209: hash = 251; break; case 210: hash = 143; break; case 211: hash = 39; break; case 212: hash = 198; break; case 213: hash = 206; break; case 214: hash = 169; break; case 215: hash = 244; break; case 216: hash = 250; break; case 217: hash = 121; break; case 218: hash = 239; break; case 219: hash = 193; break; case 220: hash = 48; break; case 221: hash = 156; break; case 222: hash = 78; break; case 223: hash = 49; break; case 224: hash = 3; break; case 225: hash = 178; break; case 226: hash = 228; break; case 227: hash = 110; break; case 228: hash = 210; break; case 229: hash = 128; break; case 230: hash = 12; break; case 231: hash = 59; break; case 232: hash = 90; break; case 233: hash = 217; break; case 234: hash = 71; break; case 235: hash = 101; break; case 236: hash = 238; break; case 237: hash = 68; break; case 238: hash = 21; break; case 239: hash = 188; break; case 240: hash = 146; break; case 241: hash = 150; break; case 242: hash = 230; break; case 243: hash = 192; break; case 244: hash = 28; break; case 245: hash = 164; break; case 246: hash = 91; break; case 247: hash = 111; break; case 248: hash = 132; break; case 249: hash = 50; break; case 250: hash = 104; break; case 251: hash = 138; break; case 252: hash = 216; break; case 253: hash = 137; break; case 254: hash = 212; break;
                default:
                    hash = 115;
                    break;
            }
            // seedHi comes from the low byte of seed1 ^ seed2 and seedLo from the next byte, each
            // minus the offset and wrapped into 0..255; for example, a low byte of 10 with an
            // offset of 25 gives -15 + 256 = 241.
            int mixed = seed1 ^ seed2;
            int seedHi = (mixed & 0xff) - hash;
            if (seedHi < 0)
            {
                seedHi += 256;
            }
            int seedLo = ((mixed & 0xffff) >>> 8) - hash;
            if (seedLo < 0)
            {
                seedLo += 256;
            }

            // Even positions use seedHi and odd positions use seedLo. After each char, that key is
            // rotated right by 3 within 8 bits and XORed with the decoded char, so each output
            // depends on all earlier chars of the same parity; a key of 1 rotates to 32 before the
            // XOR.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ seedHi);
                    seedHi = ((seedHi >>> 3 | seedHi << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ seedLo);
                    seedLo = ((seedLo >>> 3 | seedLo << 5) ^ chars[i]) & 0xff;
                }
            }

            // Stores the interned text so later calls for this slot skip decoding.
            decodedStrings[key] = new String(chars).intern();
        }

        return decodedStrings[key];
    }

    /**
     * Casts thrown to the inferred type parameter. Because the cast is unchecked and erased, a
     * checked Throwable leaves the method without being declared. The RuntimeException return type
     * only lets callers write throw sneakyThrow(...), since the method always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
