/*
 * Answers text and yes/no questions about records and items by forwarding each request, through
 * reflection, to targets that ArgPacker resolves from a numeric id and a seed. Every public method
 * first derives per-call seeds by XOR-ing its own seed with fixed constants, then checks its
 * arguments and passes a reason code to a resolved static method when one is null. Next it invokes
 * the resolved target and, where text is shown, hands a template from decodeString to a resolved
 * formatter. The static initializer must fill stringTable before decodeString runs; decodeString
 * fills stringCache lazily. Exceptions thrown inside a reflective call are unwrapped and rethrown
 * unchanged through rethrow.
 */
package com.intellij.ide.R.pluginlist;

import com.intellij.data.model.Record;
import com.intellij.ide.coroutines.Item;
import com.intellij.ide.coroutines.ContextProvider.DefaultOptions;
import com.intellij.ide.coroutines.ContextProvider.HashedKey;
import com.intellij.ide.coroutines.ContextProvider.KeyValue;
import com.intellij.ide.coroutines.ContextProvider.NullOptions;
import com.intellij.ide.coroutines.ContextProvider.RawOptions;
import com.intellij.ide.coroutines.ContextProvider.RoleMarker;
import com.intellij.ide.coroutines.ContextProvider.ValueOptions;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements ConsentPolicy with all real work done by reflectively resolved members. Many branches
 * depend on whether NotificationUtil.getKeys() returns null, and the seed passed in chooses both
 * the resolved targets and the decoded strings, so callers must pass the seed the dispatch
 * expects.
 */
public class RemoteSessionProxy implements ConsentPolicy {
    /**
     * Set once in the constructor after the null check and never reassigned, so it is fixed for
     * the life of the proxy.
     */
    @NotNull
    private final ActionLock owner;
    /**
     * Masked string entries, built once by the static initializer; decodeString reads these and
     * never writes them.
     */
    private static final String[] stringTable;
    /**
     * Decoded strings, one slot per stringTable entry and the same size; a slot stays null until
     * decodeString first fills it.
     */
    private static final String[] stringCache;

    // Unpacks the masked string table that decodeString reads from.
    static {
        // Holds 33 slots; count is the next free slot and rises by one per decoded segment, so the
        // number of segments must not exceed 33.
        String[] table = new String[33];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // First segment length; later lengths are read from the packed text itself, each stored as
        // one char right after the segment it follows.
        char segmentLength = '\u0018';
        // Starts at -1 because the loop increments before each read, so the first substring begins
        // at index 0.
        int position = -1;
        // Per-pass salt, combined with the per-position mask so that each pass uses a different
        // key stream.
        int salt = 71;
        boolean lastPart = false;
        while (true) {
            position++;
            // Math.min clips the last segment so substring never reads past the end of the packed
            // text.
            String segment = packed.substring(position, Math.min(position + segmentLength, packed.length()));
            char[] chars = segment.toCharArray();
            int index = 0;
            if (chars.length > 0) do {
                int mask;
                // The mask repeats every 7 characters; index counts from 0 within each segment, so
                // the pattern restarts at every segment.
                switch (index % 7) {
                    case 0:
                        mask = 124;
                        break;
                    case 1:
                        mask = 72;
                        break;
                    case 2:
                        mask = 78;
                        break;
                    case 3:
                        mask = 17;
                        break;
                    case 4:
                        mask = 12;
                        break;
                    case 5:
                        mask = 121;
                        break;
                    default:
                        mask = 70;
                        break;
                }
                // XOR with (salt ^ mask) is its own inverse, so this one step both masks and
                // unmasks a character.
                chars[index] = (char) (chars[index] ^ (salt ^ mask));
                index++;
            } while (index < chars.length);
            // Interning makes equal table entries share one String instance.
            table[count++] = new String(chars).intern();
            position += segmentLength;
            // While characters remain, the char at the current position is the length of the next
            // segment, and the loop goes around again to skip past that length char.
            if (position < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }
            // After the second pass the table is complete; the flag makes the loop run exactly two
            // passes.
            if (lastPart) {
                break;
            }
            // Resets the cursor to -1 and switches to a second packed text with its own first
            // length and salt, so the second pass decodes independently of the first.
            packed = "";
            packedLength = "".length();
            segmentLength = '\f';
            position = -1;
            salt = 83;
            lastPart = true;
        }
        stringTable = table;
        // Starts empty; decodeString fills entries on demand.
        stringCache = new String[33];
    }

    /**
     * Reports a null owner with reason code 0, which reportNull handles through its default cases;
     * the seed parameter is not stored.
     */
    public RemoteSessionProxy(@NotNull long seed, @NotNull ActionLock owner) {
        if (owner == null) {
            reportNull(0);
        }
        this.owner = owner;
    }

    /**
     * Gets the entry for the item from an object read reflectively off this proxy. The result is
     * checked for null only when the seed is positive; for a positive seed a null result is passed
     * on with reason code 2.
     */
    @NlsSafe
    @NotNull
    @Override
    public String readEntry(@NotNull Item item, long seed, byte seedTail) {
        try {
            try {
                // Joins the long seed with the low byte of seedTail into one seed; the shift pair
                // keeps just 8 bits so a negative byte does not sign-extend. Example: seed 0x12
                // and seedTail (byte) -1 give 0x1200 | 0xFF = 0x12FF, whereas OR-ing the raw -1L
                // would set every bit.
                long combinedSeed = seed << 8 | (long) seedTail << 56 >>> 56;
                try {
                    // Reason code 1 marks a null item argument.
                    if (item == null) {
                        Object[] reportArgs = ArgPacker.pack(1);
                        ArgPacker.resolveMethod(4447182869263192226L, combinedSeed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    // The argument error is thrown again as it is; the outer catch then routes it
                    // through rethrow with its type unchanged.
                    throw passThrough(t);
                }
                // The field is resolved with the combined seed and read from this instance, so the
                // seed chooses which object serves the lookup.
                Object source = ArgPacker.resolveField(4445343541899948641L, combinedSeed).get(this);
                Object[] entryArgs = ArgPacker.pack(item);
                // The entry is looked up on the object read from the field; a wrong seed resolves
                // a different target, and the cast to String fails if that target returns some
                // other type.
                String entry = (String) ArgPacker.resolveMethod(4327465821454198619L, combinedSeed).invoke(source, entryArgs);
                // Reason code 2 is one of the two codes that reportNull turns into
                // IllegalStateException, which fits a null result rather than a bad argument.
                if (seed > 0L && entry == null) {
                    Object[] reportArgs = ArgPacker.pack(2);
                    ArgPacker.resolveMethod(4447182869263192226L, combinedSeed).invoke(null, reportArgs);
                }
                return entry;
            } catch (InvocationTargetException e) {
                // Method.invoke wraps whatever its target throws; unwrapping here lets callers see
                // the original exception instead of the reflection wrapper.
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            // Catches both the unwrapped target exception and any reflection failure, then
            // rethrows it unchanged without declaring checked types.
            throw rethrow(t);
        }
    }

    /**
     * Works like readEntry but uses the plain seed for resolution, passes a derived seed along
     * with the item, and may return null, since no result check is made.
     */
    @Nullable
    @Override
    public String findValue(@NotNull Item item, long seed) {
        try {
            try {
                // The derived seed goes to the target as its first argument, while the original
                // seed selects which field and method are resolved.
                long valueSeed = seed ^ 0x236ef7d75ddeL;
                try {
                    if (item == null) {
                        Object[] reportArgs = ArgPacker.pack(3);
                        // Reason code 3 marks a null item; reportNull gives it the same first
                        // format argument as code 1.
                        ArgPacker.resolveMethod(2792126474617129898L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                Object source = ArgPacker.resolveField(2790324235575486825L, seed).get(this);
                Object[] valueArgs = ArgPacker.pack(valueSeed, item);
                // Returns the target's result as it is, and the cast to String fails fast if the
                // target returns a different type.
                return (String) ArgPacker.resolveMethod(2790396198649821047L, seed).invoke(source, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Runs up to three reflective checks on the record and returns one of two formatted labels, or
     * null when no check passes. When getKeys returns null, a pass on the first or second check
     * yields the first label, and a pass on only the third yields the second label. Otherwise only
     * the first check runs and a pass yields the second label.
     */
    @Nullable
    @Override
    public String selectLabel(@NotNull Record record, long seed) {
        try {
            try {
                // Each reflective call gets its own seed, derived by XOR with a distinct constant,
                // so no two calls share a derived value.
                long checkSeed = seed ^ 0x14c1317b66b2L;
                long validSeed = seed ^ 0x23586861bf3dL;
                long formatSeed = seed ^ 0x7670c3ccce5aL;
                long defaultSeed = seed ^ 0x39a2317652dL;
                // A null result here switches on the longer three-check path below; a non-null
                // result keeps only the first check.
                int[] keys = NotificationUtil.getKeys();
                try {
                    if (record == null) {
                        // Reason code 4 marks a null record.
                        Object[] reportArgs = ArgPacker.pack(4);
                        ArgPacker.resolveMethod(7695956952699488216L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                Object[] checkArgs = ArgPacker.pack(checkSeed, record);
                // The Boolean result is unboxed, so a null from the target would throw
                // NullPointerException here.
                boolean matches = (Boolean) ArgPacker.resolveMethod(7695039191981015546L, seed).invoke(this, checkArgs);
                if (keys == null) {
                    // The second check runs only after the first fails and only for a non-negative
                    // seed; with a negative seed the flow goes straight to the third check.
                    if (!matches && seed >= 0L) {
                        Object[] validArgs = ArgPacker.pack(validSeed, record);
                        matches = (Boolean) ArgPacker.resolveMethod(7695103812554325352L, seed).invoke(this, validArgs);
                    }
                    // The first label is returned as soon as the first or second check passes, and
                    // the third check is then never reached.
                    if (matches) {
                        Object[] formatArgs = ArgPacker.pack(formatSeed,
                                decodeString(-25558650 - 15116, -25558650 - 30766, (int) seed), new Object[0]);
                        return (String) ArgPacker.resolveMethod(7503618795200098771L, seed).invoke(null, formatArgs);
                    }
                    // The record comes before the seed here, the reverse of the order in the first
                    // two checks.
                    Object[] defaultArgs = ArgPacker.pack(record, defaultSeed);
                    matches = (Boolean) ArgPacker.resolveMethod(7695230993746059852L, seed).invoke(this, defaultArgs);
                }
                // Reached after the third check when getKeys returned null, or straight after the
                // first check otherwise.
                if (matches) {
                    Object[] formatArgs = ArgPacker.pack(formatSeed,
                            decodeString(-25558650 - 15115, -25558650 - 7444, (int) seed), new Object[0]);
                    return (String) ArgPacker.resolveMethod(7503618795200098771L, seed).invoke(null, formatArgs);
                }
                // None of the checks that ran passed, so no label applies.
                return null;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Runs one reflective boolean query on the record itself, passing a derived seed. The null
     * check on record happens only when getKeys returns null, so otherwise a null record reaches
     * invoke, which throws NullPointerException because the resolved method is called on an
     * instance.
     */
    protected boolean checkRecord(@NotNull long seed, @NotNull Record record) {
        try {
            try {
                long argSeed = seed ^ 0x17ae3d9193f3L;
                int[] keys = NotificationUtil.getKeys();
                try {
                    if (keys == null && record == null) {
                        // Reason code 5 marks a null record in this check.
                        Object[] reportArgs = ArgPacker.pack(5);
                        ArgPacker.resolveMethod(900610884393673066L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                Object[] args = ArgPacker.pack(argSeed);
                // The result is unboxed from Boolean, so the target must not return null.
                return (Boolean) ArgPacker.resolveMethod(1001808951507078051L, seed).invoke(record, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Has the same structure as checkRecord, with its own id, derived seed and reason code 6, so
     * the two checks differ only in the method they resolve on the record.
     */
    protected boolean isValidEntry(@NotNull long seed, @NotNull Record record) {
        try {
            try {
                long argSeed = seed ^ 0x570f5383ac0dL;
                int[] keys = NotificationUtil.getKeys();
                try {
                    if (keys == null && record == null) {
                        Object[] reportArgs = ArgPacker.pack(6);
                        ArgPacker.resolveMethod(-3030734211746596635L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                Object[] args = ArgPacker.pack(argSeed);
                // Called on the record itself with only the derived seed as argument.
                return (Boolean) ArgPacker.resolveMethod(-3141162584048526929L, seed).invoke(record, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reports whether the record's holder answers Boolean.TRUE to a query made with
     * DefaultOptions. When getKeys returns null, a record that is not a RoleMarker is simply not
     * default, and no reflective call is made for it.
     */
    protected boolean isDefault(@NotNull Record record, long seed) {
        try {
            try {
                long holderSeed = seed ^ 0x33e2783bd240L;
                long optionSeed = seed ^ 0x661bbdb1a843L;
                int[] keys = NotificationUtil.getKeys();
                try {
                    if (keys == null && record == null) {
                        // Reason code 7 marks a null record.
                        Object[] reportArgs = ArgPacker.pack(7);
                        ArgPacker.resolveMethod(1144067725733044981L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                // The early false keeps the cast below from failing for records that are not
                // RoleMarker instances, when getKeys returns null.
                if (keys == null && !(record instanceof RoleMarker)) {
                    return false;
                }
                // When getKeys is non-null the check above is skipped, and this cast throws
                // ClassCastException for records that are not RoleMarker instances.
                RoleMarker roleMarker = (RoleMarker) record;
                Object[] holderArgs = ArgPacker.pack(holderSeed);
                Object holder = ArgPacker.resolveMethod(941560631806485112L, seed).invoke(roleMarker, holderArgs);
                // A new DefaultOptions instance is passed on each call together with the derived
                // seed, so nothing is shared between calls.
                Object[] optionArgs = ArgPacker.pack(optionSeed, new DefaultOptions());
                Object option = ArgPacker.resolveMethod(941640851844416788L, seed).invoke(holder, optionArgs);
                // Boolean.TRUE.equals is false for null and for any value that is not a Boolean,
                // so a missing option means not default.
                return Boolean.TRUE.equals(option);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Builds a title for the record and fills it into a decoded template through a resolved
     * formatter. For a RoleMarker the title is the holder's name, followed by a decoded separator
     * and a detail value when the detail is not empty. For other records the title comes from a
     * reflective call on the record itself.
     */
    @NlsSafe
    @NotNull
    @Override
    public String buildTitle(@NotNull Record record, long seed) {
        try {
            try {
                long holderSeed = seed ^ 0x53a81696c5faL;
                long optionSeed = seed ^ 0x651d31cbff9L;
                long titleSeed = seed ^ 0xfc3f6368afdL;
                // Splits a derived seed into its high bits and low byte, the same split that
                // readEntry undoes with its shift and mask. Example: 0x12FF gives head 0x12 and
                // tail 0xFF, which becomes (byte) -1 when passed below.
                long titleSeedHead = titleSeed >>> 8;
                // The shift pair keeps only the low 8 bits, so the tail is always 0 to 255 before
                // the byte cast.
                int titleSeedTail = (int) (titleSeed << 56 >>> 56);
                long formatSeed = seed ^ 0x15a08e76bccdL;
                int[] keys = NotificationUtil.getKeys();
                try {
                    if (keys == null && record == null) {
                        // Reason code 8 marks a null record.
                        Object[] reportArgs = ArgPacker.pack(8);
                        ArgPacker.resolveMethod(1754974225852249423L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                Object value = record;
                String title;
                if (seed < 0L) {
                    title = (String) value;
                } else if (keys == null && value instanceof RoleMarker) {
                    RoleMarker roleMarker = (RoleMarker) record;
                    Object[] holderArgs = ArgPacker.pack(holderSeed);
                    HashedKey hashedKey = (HashedKey) ArgPacker.resolveMethod(1921761803356632514L, seed).invoke(roleMarker, holderArgs);
                    Object[] detailArgs = ArgPacker.pack(optionSeed, new ValueOptions());
                    // Both values are read from the same holder through the same method, told
                    // apart only by the options object passed. String.valueOf turns a null result
                    // into the text "null" rather than null.
                    String detail = String.valueOf(ArgPacker.resolveMethod(1921630867764269742L, seed).invoke(hashedKey, detailArgs));
                    Object[] nameArgs = ArgPacker.pack(optionSeed, new NullOptions());
                    String name = String.valueOf(ArgPacker.resolveMethod(1921630867764269742L, seed).invoke(hashedKey, nameArgs));
                    String suffix;
                    // Since String.valueOf never returns null, only an empty detail leaves the
                    // suffix out. Example: name "A" with detail "" gives the title "A".
                    if (StringUtil.isEmpty(detail)) {
                        suffix = "";
                    } else {
                        // A non-empty detail is joined after a decoded separator, giving name +
                        // separator + detail.
                        suffix = decodeString(-1278981060 + -(char) -26803, 1278981060 + 23158, (int) seed) + detail;
                    }
                    title = name + suffix;
                } else {
                    // The head and tail are passed as a long and a byte, matching the
                    // long-plus-byte shape of readEntry's parameters.
                    Object[] titleArgs = ArgPacker.pack(titleSeedHead, (byte) titleSeedTail);
                    title = (String) ArgPacker.resolveMethod(1895474284161357090L, seed).invoke(value, titleArgs);
                }
                // The title template is decoded with the low 32 bits of the seed, so the seed also
                // selects which stored string is used.
                String text = decodeString(-1278981060 + -(char) -26802, -1278981060 - 22975, (int) seed);
                if (seed < 0L) {
                    return text;
                }
                int reason = 1;
                if (keys == null) {
                    // The title goes in as the only format argument.
                    Object[] formatArgs = ArgPacker.pack(formatSeed, text, new Object[]{title});
                    text = (String) ArgPacker.resolveMethod(1924539358646551364L, seed).invoke(null, formatArgs);
                    // A non-null formatted text is the normal result.
                    if (text != null) {
                        return text;
                    }
                    // Reason code 9 marks a null formatted result and, like code 2, becomes
                    // IllegalStateException in reportNull.
                    reason = 9;
                }
                Object[] reportArgs = ArgPacker.pack(reason);
                ArgPacker.resolveMethod(1754974225852249423L, seed).invoke(null, reportArgs);
                return text;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Resolves two dates for the record, compares the current time against the second through a
     * resolved boolean method and returns one of two formatted labels. When getKeys returns null,
     * a missing date gives null instead of a label. The date taken from this proxy with storedSeed
     * is checked for every seed, and for a positive seed the parsed date is checked as well.
     */
    @NlsSafe
    @Nullable
    @Override
    public String readPeriod(@NotNull Record record, long seed) {
        try {
            try {
                // storedSeed, parsedSeed and formatSeed are derived separately by XOR with
                // distinct constants, one for each reflective call below.
                long storedSeed = seed ^ 0x5df8b5baae3aL;
                long parsedSeed = seed ^ 0x138469f930f5L;
                long formatSeed = seed ^ 0xe577f2d1793L;
                int[] keys = NotificationUtil.getKeys();
                try {
                    if (record == null) {
                        // Reason code 10 marks a null record.
                        Object[] reportArgs = ArgPacker.pack(10);
                        ArgPacker.resolveMethod(-5547044728832778735L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                Object[] storedArgs = ArgPacker.pack(storedSeed, record);
                // The argument order (seed, record) matches readDate, while the next call uses
                // (record, seed), the order of parseDate.
                Date storedDate = (Date) ArgPacker.resolveMethod(-5547106672666186659L, seed).invoke(this, storedArgs);
                Object[] parsedArgs = ArgPacker.pack(record, parsedSeed);
                // Both dates are fetched before any null check, so both reflective calls always
                // run.
                Date parsedDate = (Date) ArgPacker.resolveMethod(-5547505664062944361L, seed).invoke(this, parsedArgs);
                Object subject = storedDate;
                // For a positive seed, a missing stored date ends the lookup, and the parsed date
                // is checked next.
                if (seed > 0L && keys == null) {
                    if (subject == null) {
                        return null;
                    }
                    subject = parsedDate;
                }
                // Whichever date is current in subject must be non-null; the comparison subject is
                // then replaced by a fresh Date holding the current time.
                if (keys == null) {
                    if (subject == null) {
                        return null;
                    }
                    // After this step subject is the current time whenever getKeys returns null,
                    // so the comparison is always made against now.
                    subject = new Date();
                }
                Object[] compareArgs = ArgPacker.pack(parsedDate);
                // The parsed date is the argument of the comparison, and the result is unboxed
                // from Boolean, so it must not be null.
                boolean passed = (Boolean) ArgPacker.resolveMethod(-5566835698436107522L, seed).invoke(subject, compareArgs);
                if (passed) {
                    Object[] formatArgs = ArgPacker.pack(formatSeed,
                            decodeString(1117240680 + 25167, 1117240680 + (char) -18949, (int) seed), new Object[]{});
                    // Both branches format with an empty argument array, so only the chosen
                    // template differs between them.
                    return (String) ArgPacker.resolveMethod(-5626317897917175782L, seed).invoke(null, formatArgs);
                }
                Object[] formatArgs = ArgPacker.pack(formatSeed,
                        decodeString(1117240680 + 25166, 1117240680 + 28964, (int) seed), new Object[]{});
                // Reached when the comparison did not pass; uses the second template.
                return (String) ArgPacker.resolveMethod(-5626317897917175782L, seed).invoke(null, formatArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns whatever Date the record's resolved method gives, possibly null. The null check on
     * record happens only when getKeys returns null, with reason code 11.
     */
    @Nullable
    protected Date readDate(@NotNull long seed, @NotNull Record record) {
        try {
            try {
                long argSeed = seed ^ 0x48bbf222f2d6L;
                int[] keys = NotificationUtil.getKeys();
                try {
                    if (keys == null && record == null) {
                        Object[] reportArgs = ArgPacker.pack(11);
                        ArgPacker.resolveMethod(2107312775343812651L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                Object[] args = ArgPacker.pack(argSeed);
                // The cast fails fast if the resolved method returns something other than a Date.
                return (Date) ArgPacker.resolveMethod(2069954665921224391L, seed).invoke(record, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Looks up a Date on the record's holder, using a KeyValue built from the record's own name as
     * the key. When getKeys returns null, a record that is not a RoleMarker yields null with no
     * reflective call.
     */
    @Nullable
    protected Date parseDate(@NotNull Record record, long seed) {
        try {
            try {
                long holderSeed = seed ^ 0x5bdb8e345e51L;
                long nameSeed = seed ^ 0x5692a8a1329cL;
                // The name seed is split into head and low byte as in buildTitle, and the two
                // parts are passed as a long and a byte.
                long nameSeedHead = nameSeed >>> 8;
                int nameSeedTail = (int) (nameSeed << 56 >>> 56);
                long keySeed = seed ^ 0x140acf443380L;
                long lookupSeed = seed ^ 0xe224bbe2452L;
                int[] keys = NotificationUtil.getKeys();
                try {
                    if (record == null) {
                        // Reason code 12 marks a null record; this check runs whatever getKeys
                        // returns.
                        Object[] reportArgs = ArgPacker.pack(12);
                        ArgPacker.resolveMethod(-8939113435983958300L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                Date date = null;
                // When getKeys is non-null this guard is skipped, and the cast below throws
                // ClassCastException for records that are not RoleMarker instances.
                if (keys == null && !(record instanceof RoleMarker)) {
                    return date;
                }
                RoleMarker roleMarker = (RoleMarker) record;
                Object[] holderArgs = ArgPacker.pack(holderSeed);
                // Returns the holder that the lookup below runs on.
                HashedKey hashedKey = (HashedKey) ArgPacker.resolveMethod(-9151190893663949207L, seed).invoke(roleMarker, holderArgs);
                Object[] nameArgs = ArgPacker.pack(nameSeedHead, (byte) nameSeedTail);
                // The name is read from the record itself, not from the holder, before it is
                // wrapped in the key.
                String name = (String) ArgPacker.resolveMethod(-9149821882187637144L, seed).invoke(roleMarker, nameArgs);
                // KeyValue takes its own derived seed along with the name, separate from the
                // lookupSeed passed with it to the holder.
                Object[] lookupArgs = ArgPacker.pack(lookupSeed, new KeyValue(keySeed, name));
                Object found = ArgPacker.resolveMethod(-9151304116270446331L, seed).invoke(hashedKey, lookupArgs);
                // A missing entry yields null; a value of some other type throws
                // ClassCastException.
                date = (Date) found;
                return date;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the record's text from one reflective call, possibly null. The null check happens
     * only when getKeys returns null, with reason code 13.
     */
    @NlsSafe
    @Nullable
    @Override
    public String readText(@NotNull Record record, long seed) {
        try {
            try {
                long argSeed = seed ^ 0xc47d7e1a293L;
                int[] keys = NotificationUtil.getKeys();
                try {
                    if (keys == null && record == null) {
                        Object[] reportArgs = ArgPacker.pack(13);
                        ArgPacker.resolveMethod(-7364827303083887393L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                Object[] args = ArgPacker.pack(argSeed);
                // Called on the record with the derived seed; the cast to String fails fast on any
                // other result type.
                return (String) ArgPacker.resolveMethod(-7461591515394967374L, seed).invoke(record, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Decides whether the record has a raw value on its holder and, for a positive seed, returns a
     * decoded template run through a resolved formatter. The raw value only decides whether a
     * label exists: for a positive seed the returned text comes from the template, not from the
     * raw value. For a seed of zero or below, the raw text is returned as it is, unformatted.
     */
    @NlsSafe
    @Nullable
    @Override
    public String readLabel(@NotNull long seed, @NotNull Record record) {
        try {
            try {
                long holderSeed = seed ^ 0x3dc023839cedL;
                long optionSeed = seed ^ 0x6839e609e6eeL;
                long formatSeed = seed ^ 0x7bc8bb63e5daL;
                int[] keys = NotificationUtil.getKeys();
                try {
                    if (keys == null && record == null) {
                        // Reason code 14 marks a null record.
                        Object[] reportArgs = ArgPacker.pack(14);
                        ArgPacker.resolveMethod(4705564153764834392L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                String label;
                // When getKeys is non-null this path is taken for every record, and the cast below
                // throws ClassCastException for records that are not RoleMarker instances.
                if (keys != null || record instanceof RoleMarker) {
                    RoleMarker roleMarker = (RoleMarker) record;
                    Object[] holderArgs = ArgPacker.pack(holderSeed);
                    HashedKey hashedKey = (HashedKey) ArgPacker.resolveMethod(4880800584638737621L, seed).invoke(roleMarker, holderArgs);
                    Object[] optionArgs = ArgPacker.pack(optionSeed, new RawOptions());
                    // RawOptions selects the raw value on the holder; the result may be any object
                    // or null.
                    Object raw = ArgPacker.resolveMethod(4880898691635252153L, seed).invoke(hashedKey, optionArgs);
                    String rawText;
                    // A null raw value stays null here instead of being converted to text.
                    if (keys == null && raw == null) {
                        rawText = null;
                    } else {
                        // Reached when the raw value is non-null, or for any raw value when
                        // getKeys is non-null; in the latter case a null raw value makes toString
                        // throw NullPointerException.
                        rawText = raw.toString();
                    }
                    label = rawText;
                    // When getKeys is non-null and the seed is non-negative, the raw text is
                    // dropped, so no label comes from it.
                    if (seed >= 0L && keys != null) {
                        label = null;
                    }
                } else {
                    label = null;
                }
                String text = label;
                // Zero and negative seeds stop here and return the raw text, or null, without
                // formatting.
                if (seed <= 0L) {
                    return text;
                }
                if (keys == null) {
                    // No raw value means no label.
                    if (text == null) {
                        return null;
                    }
                    // The raw text is replaced by the decoded template; from here on the template
                    // is what gets formatted.
                    text = decodeString(-2032764630 - -29906, -2032764630 - -18908, (int) seed);
                }
                // Formatted with an empty argument array, so the template is used with no
                // substitutions.
                Object[] formatArgs = ArgPacker.pack(formatSeed, text, new Object[]{});
                text = (String) ArgPacker.resolveMethod(4873519532716038739L, seed).invoke(null, formatArgs);
                return text;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns a formatted message that includes text produced for the item, or null when the
     * record does not pass the reflective check. The provider, service and item-text calls run
     * only after the check passes, so a failing record costs one reflective call.
     */
    @Nullable
    @Override
    public String readMessage(@NotNull Record record, @NotNull long seed, @NotNull Item item) {
        try {
            try {
                // Each reflective call gets its own seed, derived by XOR with a distinct constant.
                long checkSeed = seed ^ 0x7b5460edd5eeL;
                long providerSeed = seed ^ 0x7f116ed46638L;
                long serviceSeed = seed ^ 0x4722787d0680L;
                long itemSeed = seed ^ 0x64325b000bb2L;
                long formatSeed = seed ^ 0x2e7ccb40a489L;
                try {
                    if (record == null) {
                        // Reason code 15 marks a null record.
                        Object[] reportArgs = ArgPacker.pack(15);
                        ArgPacker.resolveMethod(8673080273906955L, seed).invoke(null, reportArgs);
                    }
                } catch (IllegalArgumentException t) {
                    throw passThrough(t);
                }
                Object checked = item;
                // For a positive seed the item is also null-checked, and checked is replaced by
                // the result of a reflective check on the record.
                if (seed > 0L) {
                    try {
                        if (checked == null) {
                            // Reason code 16 marks a null item; reportNull pairs it with reason 15
                            // for its third format argument.
                            Object[] reportArgs = ArgPacker.pack(16);
                            ArgPacker.resolveMethod(8673080273906955L, seed).invoke(null, reportArgs);
                        }
                    } catch (IllegalArgumentException t) {
                        throw passThrough(t);
                    }
                    Object[] checkArgs = ArgPacker.pack(checkSeed, record);
                    // The check is invoked on this proxy, with the derived seed first and the
                    // record second.
                    checked = ArgPacker.resolveMethod(7274547732649915L, seed).invoke(this, checkArgs);
                }
                // The unboxing throws NullPointerException if checked is null, and
                // ClassCastException if it is not a Boolean.
                boolean matches = (Boolean) checked;
                if (matches) {
                    Object[] providerArgs = ArgPacker.pack(providerSeed);
                    // The provider comes from a static method, called with null as the target.
                    Object provider = ArgPacker.resolveMethod(207641965604850390L, seed).invoke(null, providerArgs);
                    Object[] serviceArgs = ArgPacker.pack(serviceSeed);
                    // The service is resolved from the provider and then produces the item text.
                    Object service = ArgPacker.resolveMethod(149027641407833273L, seed).invoke(provider, serviceArgs);
                    // The item comes first, then its seed and a fixed false flag.
                    Object[] itemArgs = ArgPacker.pack(item, itemSeed, false);
                    String itemText = (String) ArgPacker.resolveMethod(149636774486838065L, seed).invoke(service, itemArgs);
                    Object[] formatArgs = ArgPacker.pack(formatSeed,
                            decodeString(-151647990 - 23644, 151647990 + 26966, (int) seed), new Object[]{itemText});
                    return (String) ArgPacker.resolveMethod(212071079107418880L, seed).invoke(null, formatArgs);
                }
                // The record did not pass the check, so no message applies.
                return null;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds and throws the error for a null argument or a null result.
    private static void reportNull(int reason) {
        // A fixed seed, so each decoded format and argument string is the same on every call. The
        // reason code picks the format, the array size, the texts placed in it and the exception
        // type.
        long seed = 127193950900817L;
        int[] keys = NotificationUtil.getKeys();
        String format;
        // Reasons 2 and 9 share one format; every other code, including 0 from the constructor,
        // uses the other.
        switch (reason) {
            case 2:
            case 9:
                format = decodeString(1505601090 - 10462, 1505601090 - 26438, (int) seed);
                break;
            default:
                format = decodeString(1505601090 - 10461, -1505601090 - -(char) -25884, (int) seed);
                break;
        }
        int size;
        // When getKeys is non-null the array length is the reason code itself, and the slot
        // assignments below fall through several cases.
        if (keys != null) {
            size = reason;
        } else {
            // Reasons 2 and 9 get two arguments, and all others three, matching the two formats
            // chosen above.
            switch (reason) {
                case 2:
                case 9:
                    size = 2;
                    break;
                default:
                    size = 3;
                    break;
            }
        }
        // Unfilled slots stay null; reasons 2 and 9 never use slot 2.
        Object[] args = new Object[size];
        if (keys == null) {
            // Slot 0 groups the reason codes: 1 and 3, 2 and 9, 4 to 7 and 15, 8 and 10 to 14, and
            // 16 alone, with other codes such as 0 going to the default.
            switch (reason) {
                case 1:
                case 3:
                    args[0] = decodeString(1505601090 - 10460, -1505601090 - -23292, (int) seed);
                    break;
                case 2:
                case 9:
                    args[0] = decodeString(1505601090 - 10465, -1505601090 - -(char) -32459, (int) seed);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 15:
                    args[0] = decodeString(1505601090 - 10466, -1505601090 - -(char) -32351, (int) seed);
                    break;
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    args[0] = decodeString(1505601090 - 10463, -1505601090 - -(char) -31641, (int) seed);
                    break;
                case 16:
                    args[0] = decodeString(1505601090 - 10464, 1505601090 - (char) -30274, (int) seed);
                    break;
                default:
                    args[0] = decodeString(1505601090 - 10459, 1505601090 - 11013, (int) seed);
                    break;
            }
        }
        // When getKeys returns null, every case breaks after its own assignment, so exactly one
        // text is stored in slot 1; otherwise the cases fall through and later assignments
        // overwrite earlier ones.
        switch (reason) {
            default:
                args[1] = decodeString(1505601090 - 10437, 1505601090 - (char) -23164, (int) seed);
                if (keys == null) {
                    break;
                }
            case 2:
                args[1] = decodeString(1505601090 - 10438, 1505601090 - (char) -29025, (int) seed);
                if (keys == null) {
                    break;
                }
            case 9:
                args[1] = decodeString(1505601090 - 10435, 1505601090 - (char) -27177, (int) seed);
                break;
        }
        // Slot 2 holds one text for each reason when getKeys returns null. Reasons 2 and 9 break
        // without any assignment, which fits their two-element array; reasons 15 and 16 share one
        // text.
        switch (reason) {
            default:
                args[2] = decodeString(1505601090 - 10436, 1505601090 - 30427, (int) seed);
                if (keys == null) {
                    break;
                }
            case 1:
                args[2] = decodeString(1505601090 - 10441, -1505601090 - -23190, (int) seed);
                if (keys == null) {
                    break;
                }
            case 2:
            case 9:
                // Leaving slot 2 unset here keeps reasons 2 and 9 from writing past their
                // two-element array.
                if (keys == null) {
                    break;
                }
            case 3:
                args[2] = decodeString(1505601090 - 10442, 1505601090 - 30862, (int) seed);
                if (keys == null) {
                    break;
                }
            case 4:
                args[2] = decodeString(1505601090 - 10439, -1505601090 - -27939, (int) seed);
                if (keys == null) {
                    break;
                }
            case 5:
                args[2] = decodeString(1505601090 - 10440, 1505601090 - 28383, (int) seed);
                if (keys == null) {
                    break;
                }
            case 6:
                args[2] = decodeString(1505601090 - 10445, -1505601090 - -27046, (int) seed);
                if (keys == null) {
                    break;
                }
            case 7:
                args[2] = decodeString(1505601090 - 10446, 1505601090 - 18628, (int) seed);
                if (keys == null) {
                    break;
                }
            case 8:
                args[2] = decodeString(1505601090 - 10443, 1505601090 - 24289, (int) seed);
                if (keys == null) {
                    break;
                }
            case 10:
                args[2] = decodeString(1505601090 - 10444, 1505601090 - 13264, (int) seed);
                if (keys == null) {
                    break;
                }
            case 11:
                args[2] = decodeString(1505601090 - 10449, 1505601090 - 10244, (int) seed);
                if (keys == null) {
                    break;
                }
            case 12:
                args[2] = decodeString(1505601090 - 10450, -1505601090 - -25315, (int) seed);
                if (keys == null) {
                    break;
                }
            case 13:
                args[2] = decodeString(1505601090 - 10447, -1505601090 - -26506, (int) seed);
                if (keys == null) {
                    break;
                }
            case 14:
                args[2] = decodeString(1505601090 - 10448, -1505601090 - -(char) -23531, (int) seed);
                if (keys == null) {
                    break;
                }
            case 15:
            case 16:
                args[2] = decodeString(1505601090 - 10485, 1505601090 - (char) -29382, (int) seed);
                break;
        }
        // String.format fills the chosen format with the collected arguments, and a null slot
        // prints as "null".
        String message = String.format(format, args);
        RuntimeException exception;
        // Reasons 2 and 9, where a result is null, give IllegalStateException; every other code
        // gives IllegalArgumentException.
        switch (reason) {
            case 2:
            case 9:
                exception = new IllegalStateException(message);
                break;
            default:
                exception = new IllegalArgumentException(message);
                break;
        }
        // The method never returns normally; every call ends in this throw.
        throw exception;
    }

    /**
     * Returns the same instance, so the caller's throw keeps the original exception object and its
     * stack trace.
     */
    private static IllegalArgumentException passThrough(IllegalArgumentException ex) {
        return ex;
    }

    // Unmasks one entry of the string table and caches it.
    private static String decodeString(int slotCode, int keyCode, int seed) {
        // The slot comes from XOR-ing a fixed constant with the slot code and the seed, keeping
        // the low 16 bits; it must land inside the 33-entry tables, or the array access throws
        // ArrayIndexOutOfBoundsException.
        int slot = (0xFFFFAF3C ^ slotCode ^ seed) & 0xFFFF;
        // Each slot is decoded at most once and afterwards served from the cache. The check and
        // the write are not synchronized, so two threads may both decode a slot, but they store
        // equal interned strings.
        if (RemoteSessionProxy.stringCache[slot] == null) {
            char[] charArray = RemoteSessionProxy.stringTable[slot].toCharArray();
            int offset;
            // The low byte of the entry's first character selects a key offset from a fixed table
            // of 256 values; the default covers the one remaining byte value, 255.
            switch (charArray[0] & 0xFF) {
                case 0: {
                    offset = 148;
                    break;
                }
                case 1: {
                    offset = 116;
                    break;
                }
                case 2: {
                    offset = 128;
                    break;
                }
                case 3: {
                    offset = 198;
                    break;
                }
                case 4: {
                    offset = 58;
                    break;
                }
                case 5: {
                    offset = 29;
                    break;
                }
                case 6: {
                    offset = 223;
                    break;
                }
                case 7: {
                    offset = 236;
                    break;
                }
                case 8: {
                    offset = 170;
                    break;
                }
                case 9: {
                    offset = 54;
                    break;
                }
                case 10: {
                    offset = 141;
                    break;
                }
                case 11: {
                    offset = 211;
                    break;
                }
                case 12: {
                    offset = 225;
                    break;
                }
                case 13: {
                    offset = 38;
                    break;
                }
                case 14: {
                    offset = 164;
                    break;
                }
                case 15: {
                    offset = 185;
                    break;
                }
                case 16: {
                    offset = 157;
                    break;
                }
                case 17: {
                    offset = 5;
                    break;
                }
                case 18: {
                    offset = 220;
                    break;
                }
                case 19: {
                    offset = 234;
                    break;
                }
                case 20: {
                    offset = 193;
                    break;
                }
                case 21: {
                    offset = 115;
                    break;
                }
                case 22: {
                    offset = 176;
                    break;
                }
                case 23: {
                    offset = 44;
                    break;
                }
                case 24: {
                    offset = 41;
                    break;
                }
                case 25: {
                    offset = 177;
                    break;
                }
                case 26: {
                    offset = 32;
                    break;
                }
                case 27: {
                    offset = 229;
                    break;
                }
                case 28: {
                    offset = 82;
                    break;
                }
                case 29: {
                    offset = 10;
                    break;
                }
                case 30: {
                    offset = 159;
                    break;
                }
                case 31: {
                    offset = 70;
                    break;
                }
                case 32: {
                    offset = 158;
                    break;
                }
                case 33: {
                    offset = 42;
                    break;
                }
                case 34: {
                    offset = 11;
                    break;
                }
                case 35: {
                    offset = 73;
                    break;
                }
                case 36: {
                    offset = 190;
                    break;
                }
                case 37: {
                    offset = 188;
                    break;
                }
                case 38: {
                    offset = 27;
                    break;
                }
                case 39: {
                    offset = 228;
                    break;
                }
                case 40: {
                    offset = 179;
                    break;
                }
                case 41: {
                    offset = 13;
                    break;
                }
                case 42: {
                    offset = 224;
                    break;
                }
                case 43: {
                    offset = 151;
                    break;
                }
                case 44: {
                    offset = 237;
                    break;
                }
                case 45: {
                    offset = 168;
                    break;
                }
                case 46: {
                    offset = 209;
                    break;
                }
                case 47: {
                    offset = 197;
                    break;
                }
                case 48: {
                    offset = 24;
                    break;
                }
                case 49: {
                    offset = 97;
                    break;
                }
                case 50: {
                    offset = 130;
                    break;
                }
                case 51: {
                    offset = 60;
                    break;
                }
                case 52: {
                    offset = 74;
                    break;
                }
                case 53: {
                    offset = 204;
                    break;
                }
                case 54: {
                    offset = 9;
                    break;
                }
                case 55: {
                    offset = 51;
                    break;
                }
                case 56: {
                    offset = 85;
                    break;
                }
                case 57: {
                    offset = 166;
                    break;
                }
                case 58: {
                    offset = 68;
                    break;
                }
                case 59: {
                    offset = 218;
                    break;
                }
                case 60: {
                    offset = 241;
                    break;
                }
                case 61: {
                    offset = 125;
                    break;
                }
                case 62: {
                    offset = 192;
                    break;
                }
                case 63: {
                    offset = 215;
                    break;
                }
                case 64: {
                    offset = 144;
                    break;
                }
                case 65: {
                    offset = 30;
                    break;
                }
                case 66: {
                    offset = 226;
                    break;
                }
                case 67: {
                    offset = 53;
                    break;
                }
                case 68: {
                    offset = 65;
                    break;
                }
                case 69: {
                    offset = 98;
                    break;
                }
                case 70: {
                    offset = 95;
                    break;
                }
                case 71: {
                    offset = 221;
                    break;
                }
                case 72: {
                    offset = 244;
                    break;
                }
                case 73: {
                    offset = 203;
                    break;
                }
                case 74: {
                    offset = 135;
                    break;
                }
                case 75: {
                    offset = 86;
                    break;
                }
                case 76: {
                    offset = 48;
                    break;
                }
                case 77: {
                    offset = 251;
                    break;
                }
                case 78: {
                    offset = 61;
                    break;
                }
                case 79: {
                    offset = 227;
                    break;
                }
                case 80: {
                    offset = 239;
                    break;
                }
                case 81: {
                    offset = 155;
                    break;
                }
                case 82: {
                    offset = 12;
                    break;
                }
                case 83: {
                    offset = 247;
                    break;
                }
                case 84: {
                    offset = 240;
                    break;
                }
                case 85: {
                    offset = 89;
                    break;
                }
                case 86: {
                    offset = 165;
                    break;
                }
                case 87: {
                    offset = 187;
                    break;
                }
                case 88: {
                    offset = 200;
                    break;
                }
                case 89: {
                    offset = 250;
                    break;
                }
                case 90: {
                    offset = 93;
                    break;
                }
                case 91: {
                    offset = 37;
                    break;
                }
                case 92: {
                    offset = 45;
                    break;
                }
                case 93: {
                    offset = 21;
                    break;
                }
                case 94: {
                    offset = 107;
                    break;
                }
                case 95: {
                    offset = 28;
                    break;
                }
                case 96: {
                    offset = 147;
                    break;
                }
                case 97: {
                    offset = 49;
                    break;
                }
                case 98: {
                    offset = 117;
                    break;
                }
                case 99: {
                    offset = 145;
                    break;
                }
                case 100: {
                    offset = 146;
                    break;
                }
                case 101: {
                    offset = 80;
                    break;
                }
                case 102: {
                    offset = 14;
                    break;
                }
                case 103: {
                    offset = 175;
                    break;
                }
                case 104: {
                    offset = 71;
                    break;
                }
                case 105: {
                    offset = 23;
                    break;
                }
                case 106: {
                    offset = 131;
                    break;
                }
                case 107: {
                    offset = 101;
                    break;
                }
                case 108: {
                    offset = 114;
                    break;
                }
                case 109: {
                    offset = 235;
                    break;
                }
                case 110: {
                    offset = 171;
                    break;
                }
                case 111: {
                    offset = 81;
                    break;
                }
                case 112: {
                    offset = 217;
                    break;
                }
                case 113: {
                    offset = 16;
                    break;
                }
                case 114: {
                    offset = 206;
                    break;
                }
                case 115: {
                    offset = 126;
                    break;
                }
                case 116: {
                    offset = 25;
                    break;
                }
                case 117: {
                    offset = 195;
                    break;
                }
                case 118: {
                    offset = 22;
                    break;
                }
                case 119: {
                    offset = 232;
                    break;
                }
                case 120: {
                    offset = 92;
                    break;
                }
                case 121: {
                    offset = 249;
                    break;
                }
                case 122: {
                    offset = 139;
                    break;
                }
                case 123: {
                    offset = 230;
                    break;
                }
                case 124: {
                    offset = 216;
                    break;
                }
                case 125: {
                    offset = 39;
                    break;
                }
                case 126: {
                    offset = 153;
                    break;
                }
                case 127: {
                    offset = 34;
                    break;
                }
                case 128: {
                    offset = 17;
                    break;
                }
                case 129: {
                    offset = 156;
                    break;
                }
                case 130: {
                    offset = 15;
                    break;
                }
                case 131: {
                    offset = 201;
                    break;
                }
                case 132: {
                    offset = 199;
                    break;
                }
                case 133: {
                    offset = 2;
                    break;
                }
                case 134: {
                    offset = 189;
                    break;
                }
                case 135: {
                    offset = 132;
                    break;
                }
                case 136: {
                    offset = 76;
                    break;
                }
                case 137: {
                    offset = 69;
                    break;
                }
                case 138: {
                    offset = 242;
                    break;
                }
                case 139: {
                    offset = 169;
                    break;
                }
                case 140: {
                    offset = 194;
                    break;
                }
                case 141: {
                    offset = 233;
                    break;
                }
                case 142: {
                    offset = 214;
                    break;
                }
                case 143: {
                    offset = 219;
                    break;
                }
                case 144: {
                    offset = 119;
                    break;
                }
                case 145: {
                    offset = 84;
                    break;
                }
                case 146: {
                    offset = 124;
                    break;
                }
                case 147: {
                    offset = 143;
                    break;
                }
                case 148: {
                    offset = 75;
                    break;
                }
                case 149: {
                    offset = 0;
                    break;
                }
                case 150: {
                    offset = 91;
                    break;
                }
                case 151: {
                    offset = 167;
                    break;
                }
                case 152: {
                    offset = 152;
                    break;
                }
                case 153: {
                    offset = 213;
                    break;
                }
                case 154: {
                    offset = 122;
                    break;
                }
                case 155: {
                    offset = 62;
                    break;
                }
                case 156: {
                    offset = 121;
                    break;
                }
                case 157: {
                    offset = 83;
                    break;
                }
                case 158: {
                    offset = 172;
                    break;
                }
                case 159: {
                    offset = 196;
                    break;
                }
                case 160: {
                    offset = 154;
                    break;
                }
                case 161: {
                    offset = 162;
                    break;
                }
                case 162: {
                    offset = 79;
                    break;
                }
                case 163: {
                    offset = 253;
                    break;
                }
                case 164: {
                    offset = 6;
                    break;
                }
                case 165: {
                    offset = 40;
                    break;
                }
                case 166: {
                    offset = 134;
                    break;
                }
                case 167: {
                    offset = 18;
                    break;
                }
                case 168: {
                    offset = 180;
                    break;
                }
                case 169: {
                    offset = 208;
                    break;
                }
                case 170: {
                    offset = 87;
                    break;
                }
                case 171: {
                    offset = 31;
                    break;
                }
                case 172: {
                    offset = 26;
                    break;
                }
                case 173: {
                    offset = 238;
                    break;
                }
                case 174: {
                    offset = 181;
                    break;
                }
                case 175: {
                    offset = 110;
                    break;
                }
                case 176: {
                    offset = 72;
                    break;
                }
                case 177: {
                    offset = 36;
                    break;
                }
                case 178: {
                    offset = 64;
                    break;
                }
                case 179: {
                    offset = 94;
                    break;
                }
                case 180: {
                    offset = 104;
                    break;
                }
                case 181: {
                    offset = 105;
                    break;
                }
                case 182: {
                    offset = 243;
                    break;
                }
                case 183: {
                    offset = 150;
                    break;
                }
                case 184: {
                    offset = 178;
                    break;
                }
                case 185: {
                    offset = 231;
                    break;
                }
                case 186: {
                    offset = 120;
                    break;
                }
                case 187: {
                    offset = 1;
                    break;
                }
                case 188: {
                    offset = 248;
                    break;
                }
                case 189: {
                    offset = 108;
                    break;
                }
                case 190: {
                    offset = 88;
                    break;
                }
                case 191: {
                    offset = 161;
                    break;
                }
                case 192: {
                    offset = 112;
                    break;
                }
                case 193: {
                    offset = 78;
                    break;
                }
                case 194: {
                    offset = 35;
                    break;
                }
                case 195: {
                    offset = 56;
                    break;
                }
                case 196: {
                    offset = 205;
                    break;
                }
                case 197: {
                    offset = 96;
                    break;
                }
                case 198: {
                    offset = 127;
                    break;
                }
                case 199: {
                    offset = 99;
                    break;
                }
                case 200: {
                    offset = 8;
                    break;
                }
                case 201: {
                    offset = 7;
                    break;
                }
                case 202: {
                    offset = 57;
                    break;
                }
                case 203: {
                    offset = 3;
                    break;
                }
                case 204: {
                    offset = 33;
                    break;
                }
                case 205: {
                    offset = 113;
                    break;
                }
                case 206: {
                    offset = 142;
                    break;
                }
                case 207: {
                    offset = 182;
                    break;
                }
                case 208: {
                    offset = 66;
                    break;
                }
                case 209: {
                    offset = 4;
                    break;
                }
                case 210: {
                    offset = 52;
                    break;
                }
                case 211: {
                    offset = 163;
                    break;
                }
                case 212: {
                    offset = 136;
                    break;
                }
                case 213: {
                    offset = 59;
                    break;
                }
                case 214: {
                    offset = 55;
                    break;
                }
                case 215: {
                    offset = 245;
                    break;
                }
                case 216: {
                    offset = 103;
                    break;
                }
                case 217: {
                    offset = 191;
                    break;
                }
                case 218: {
                    offset = 19;
                    break;
                }
                case 219: {
                    offset = 254;
                    break;
                }
                case 220: {
                    offset = 174;
                    break;
                }
                case 221: {
                    offset = 222;
                    break;
                }
                case 222: {
                    offset = 46;
                    break;
                }
                case 223: {
                    offset = 252;
                    break;
                }
                case 224: {
                    offset = 90;
                    break;
                }
                case 225: {
                    offset = 183;
                    break;
                }
                case 226: {
                    offset = 246;
                    break;
                }
                case 227: {
                    offset = 137;
                    break;
                }
                case 228: {
                    offset = 20;
                    break;
                }
                case 229: {
                    offset = 111;
                    break;
                }
                case 230: {
                    offset = 109;
                    break;
                }
                case 231: {
                    offset = 77;
                    break;
                }
                case 232: {
                    offset = 255;
                    break;
                }
                case 233: {
                    offset = 67;
                    break;
                }
                case 234: {
                    offset = 138;
                    break;
                }
                case 235: {
                    offset = 106;
                    break;
                }
                case 236: {
                    offset = 212;
                    break;
                }
                case 237: {
                    offset = 202;
                    break;
                }
                case 238: {
                    offset = 43;
                    break;
                }
                case 239: {
                    offset = 118;
                    break;
                }
                case 240: {
                    offset = 184;
                    break;
                }
                case 241: {
                    offset = 129;
                    break;
                }
                case 242: {
                    offset = 173;
                    break;
                }
                case 243: {
                    offset = 63;
                    break;
                }
                case 244: {
                    offset = 207;
                    break;
                }
                case 245: {
                    offset = 140;
                    break;
                }
                case 246: {
                    offset = 133;
                    break;
                }
                case 247: {
                    offset = 160;
                    break;
                }
                case 248: {
                    offset = 50;
                    break;
                }
                case 249: {
                    offset = 123;
                    break;
                }
                case 250: {
                    offset = 102;
                    break;
                }
                case 251: {
                    offset = 210;
                    break;
                }
                case 252: {
                    offset = 186;
                    break;
                }
                case 253: {
                    offset = 47;
                    break;
                }
                case 254: {
                    offset = 149;
                    break;
                }
                default: {
                    offset = 100;
                    break;
                }
            }
            // Both key bytes come from keyCode XOR seed, so the same slot decodes differently with
            // a different seed.
            int mixed = keyCode ^ seed;
            // Subtracts the offset from the low byte and wraps it back into 0 to 255. Example: low
            // byte 16 with offset 148 gives -132, and adding 256 gives 124.
            int evenKey = (mixed & 0xFF) - offset;
            // One addition of 256 is enough, because the byte is at least 0 and the offset at most
            // 255.
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The second key uses bits 8 to 15 of the mixed value, with the same subtraction and
            // wrap as the first.
            int oddKey = ((mixed & 0xFFFF) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys, so each key advances only every
            // other character.
            for (int index = 0; index < charArray.length; index++) {
                char c = charArray[index];
                if (index % 2 == 0) {
                    charArray[index] = (char) (c ^ evenKey);
                    // After each character its key is rotated right by 3 bits within one byte and
                    // XOR-ed with the decoded character. Because each key depends on earlier
                    // output, decoding must run from index 0 forward. Example: key 0x01 rotates to
                    // 0x20.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[index]) & 0xFF;
                } else {
                    charArray[index] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[index]) & 0xFF;
                }
            }
            // Stores the interned result so later calls return the same instance without decoding
            // again.
            RemoteSessionProxy.stringCache[slot] = new String(charArray).intern();
        }
        // Reads the cache again, so a freshly filled slot and an already cached slot return the
        // same way.
        return RemoteSessionProxy.stringCache[slot];
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown
        // unchanged. The RuntimeException return type lets callers write throw rethrow(t) to
        // satisfy the compiler even though the method never returns.
        throw (T) thrown;
    }
}
