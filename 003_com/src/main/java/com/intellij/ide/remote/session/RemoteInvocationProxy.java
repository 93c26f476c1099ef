/*
 * Implements a Connection that forwards each interface call in two reflective hops. First it finds
 * a target: either a delegate Connection looked up for the given Item, or an instance field read
 * from this object. Then it invokes the same operation on that target with repacked arguments.
 * Method and field handles come from ArgPacker.resolveMethod and resolveField, keyed by a constant
 * id plus the caller's long key, so each operation needs the key that belongs to it. The delegate
 * lookup walks registry entries reached through fields and compares each holder's item with the
 * requested one, falling back to a default value when nothing matches. A static table of strings,
 * decoded lazily, supplies the texts that throwFormatted assembles into exception messages.
 */
package com.intellij.ide.remote.session;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.intellij.common.query.Query;
import com.intellij.ide.coroutines.ClientRef;
import com.intellij.ide.coroutines.Connection;
import com.intellij.ide.coroutines.Item;
import com.intellij.ide.remote.ItemHolder;
import com.intellij.ide.coroutines.RemoteResult;
import com.intellij.ide.R.pluginlist.ErrorDialogs;
import com.intellij.ide.R.pluginlist.ProxyBase;
import com.jetbrains.codeWithMe.model.ArgPacker;

/*
 * Finds the connection responsible for an item and forwards each call to it reflectively.
 */
class RemoteInvocationProxy implements Connection {

    /**
     * Eleven slots filled by the static block with records that have had one XOR pass.
     * decodeString later runs a second pass over a slot and caches the result.
     */
    private static final String[] decodedStrings;

    /**
     * Assigned once in the constructor. The methods below never name it directly; they read
     * instance fields only through ArgPacker.resolveField.
     */
    final ErrorDialogs defaultMessages;

    final CodeWithMeServiceProxy session;

    /**
     * Per-slot cache of fully decoded strings, the same length as decodedStrings. A null slot
     * means that slot has not been decoded yet. Two threads reaching the same empty slot both
     * decode it and store equal strings, since decoding depends only on the slot and the
     * arguments.
     */
    private static final String[] decodedCache;

    static {
      // Allocated before the loop because each finished record is written at index, which starts
      // at 0 and rises by one per record. A twelfth record would overflow the array.
      decodedStrings = new String[11];
      int index = 0;
      String encoded = "";
      int encodedLength = "".length();
      // key holds the length of the next record. The first record's length is preset here, and
      // each later record's length is read from the character just before that record.
      char key = '*';
      // Starts one before the record so the pre-increment in the loop lands on the record's first
      // character.
      int pos = -1;
      outer: while (true) {
        // The loop ends here when no encoded text is left to read.
        if (encoded.isEmpty()) break;
        // stage is mixed into every character's XOR mask together with the seven-value cycle
        // below. Only 14 and 57 are ever assigned to it.
        int stage = 14;
        pos ++;
        String chunk = encoded.substring(pos, pos + key);
        // mode -1 sends finished records to the default branch, which can switch to the second
        // segment. mode 0, set after that switch, ends the whole loop when that segment is used
        // up.
        int mode = -1;
        while (true) {
          int mode2 = mode;
          int mode3 = mode;
          char[] chars = chunk.toCharArray();
          int len = chars.length;
          int j = 0;
          int remaining = len;
          char[] chars2 = chars;
          int stage2 = stage;
          int flag;
          // flag picks the next action: nonzero checks whether every character is done, zero
          // transforms the character at j. A one-character chunk starts at zero so its single
          // character is still transformed before the length check.
          if (len <= 1)
            flag = 0;
          else
            flag = 1;
          while (true) {
            if (flag != 0) {
              int rem = remaining;
              char[] chars3 = chars2;
              int st = stage2;
              remaining = rem;
              // Once j reaches the chunk length, every character from 0 to length-1 has been
              // transformed exactly once, so the record is complete.
              if (rem <= j) {
                // Interning makes equal records share one String instance.
                String str = new String(chars2).intern();
                int finalLen = remaining;
                switch (mode2) {
                  case 0:
                    decodedStrings[index++] = str;
                    // Advancing pos by the record length lands on the next record's length
                    // character. If that position is past the end, mode 0 leaves the outer loop.
                    if ((pos += key) < encodedLength) {
                      key = encoded.charAt(pos);
                      // Leaving only the switch, and not restarting outer, keeps the second
                      // segment's stage value and mode 0 for the next record.
                      break;
                    }
                    break outer;
                  default:
                    decodedStrings[index++] = str;
                    if ((pos += key) < encodedLength) {
                      key = encoded.charAt(pos);
                      // In default mode the next record of the first segment is read by restarting
                      // the outer loop, which resets stage to 14 and mode to -1.
                      continue outer;
                    }
                    // When the first segment runs out, decoding moves on to the second segment,
                    // whose first record length is preset to 20 and whose position restarts before
                    // index 0.
                    encoded = "";
                    encodedLength = "".length();
                    key = 20;
                    pos = -1;
                    break;
                }
                // Records of the second segment use this stage value and mode 0, so reaching its
                // end stops the loop instead of switching segments again.
                stage = 57;
                pos ++;
                chunk = encoded.substring(pos, pos + key);
                mode = 0;
                break;
              }
              // Hands control to the transform branch for the character at j.
              flag = 0;
            } else {
              int rem = stage2;
              char[] chars3 = chars2;
              int idx = j;
              while (true) {
                char[] chars4 = chars3;
                int idx2 = idx;
                int rem2 = rem;
                char original = chars3[idx];
                int xorKey;
                // The mask for character j combines stage with one value from a seven-entry cycle
                // chosen by j mod 7, so characters seven places apart share the same cycle value.
                switch (j % 7) {
                  case 0:
                    xorKey = 11;
                    break;
                  case 1:
                    xorKey = 46;
                    break;
                  case 2:
                    xorKey = 69;
                    break;
                  case 3:
                    xorKey = 75;
                    break;
                  case 4:
                    xorKey = 23;
                    break;
                  case 5:
                    xorKey = 48;
                    break;
                  default:
                    xorKey = 51;
                    break;
                }
                // XOR is its own inverse, so applying the same stage and cycle value to a
                // character twice gives back the original character.
                chars4[idx2] = (char)(original ^ (rem2 ^ xorKey));
                j ++;
                // stage2 copies stage, which is 14 or 57, so this test holds after every character
                // and control returns to the length check.
                if (stage2 != 0) {
                  flag = 1;
                  break;
                }
                rem = stage2;
                chars3 = chars2;
                idx = stage2;
              }
            }
          }
        }
      }
      // Sized to match decodedStrings so that both arrays share the index that decodeString
      // computes.
      decodedCache = new String[decodedStrings.length];
    }

    /**
     * Stores both collaborators as given, with no null check. Lookups that read these fields
     * reflectively depend on them being set.
     */
    RemoteInvocationProxy(CodeWithMeServiceProxy service, ErrorDialogs messages) {
      session = service;
      defaultMessages = messages;
    }

    /**
     * key already carries a byte suffix in its low eight bits. XORing it with a constant and
     * splitting the result yields the (Item, long, byte, boolean) arguments that findDelegateFor
     * takes. The resolved call is then made on the delegate with the key unchanged, and its result
     * is cast to RemoteResult.
     */
    @Override
    public RemoteResult getHandle(long key, Item item, boolean flag, boolean otherFlag) {
      try {
        // Example: if the XOR gives 0x1234, delegateKey becomes 0x12 and delegateSuffix 0x34. The
        // << 56 >>> 56 pair keeps only the low byte, without sign extension.
        long delegateSeed = key ^ 0x51bce701a48fL;
        long delegateKey = delegateSeed >>> 8;
        int delegateSuffix = (int)(delegateSeed << 56 >>> 56);
        // XOR with 0L leaves the value as it is, so callKey always equals key.
        long callKey = key ^ 0L;
        Object[] delegateArgs = ArgPacker.packArgs(item, delegateKey, (byte)delegateSuffix, flag);
        Method delegateMethod = ArgPacker.resolveMethod(-2568091756732043618L, key);
        Object delegate;
        // Unwrapping InvocationTargetException lets the delegate lookup's own exception reach the
        // caller, not the reflection wrapper.
        try { delegate = delegateMethod.invoke(this, delegateArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] callArgs = ArgPacker.packArgs(callKey, item, flag, otherFlag);
        Method callMethod = ArgPacker.resolveMethod(-2583987266847878816L, key);
        // A null delegate makes Method.invoke throw NullPointerException for an instance method.
        try { return (RemoteResult) callMethod.invoke(delegate, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Joins the 56-bit key and its byte suffix into one fullKey, which resolves both methods. One
     * XOR constant derives the lookup pair; XOR with 0L splits back the caller's own pair for the
     * forwarded call.
     */
    @Override
    public boolean isSupported(Item item, long key, byte keySuffix, boolean flag, boolean otherFlag) {
      try {
        // Example: key 0x12 with keySuffix (byte)0x80 gives fullKey 0x1280. The << 56 >>> 56 pair
        // turns the sign-extended suffix into 0x80 so it cannot overwrite the upper bits.
        long fullKey = key << 8 | (long) keySuffix << 56 >>> 56;
        long delegateSeed = fullKey ^ 0x111b8d7579a7L;
        long delegateKey = delegateSeed >>> 8;
        int delegateSuffix = (int)(delegateSeed << 56 >>> 56);
        long callSeed = fullKey ^ 0L;
        // callKey equals key only when key lies in 0 to 2^56-1, because the << 8 drops the top
        // eight bits. For key -1, callKey comes back as 0x00FFFFFFFFFFFFFF.
        long callKey = callSeed >>> 8;
        // The low byte always survives the round trip: 0x80 cast back to byte is again -128.
        int callSuffix = (int)(callSeed << 56 >>> 56);
        Object[] delegateArgs = ArgPacker.packArgs(item, delegateKey, (byte)delegateSuffix, flag);
        Method delegateMethod = ArgPacker.resolveMethod(104724635246162870L, fullKey);
        Object delegate;
        try { delegate = delegateMethod.invoke(this, delegateArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] callArgs = ArgPacker.packArgs(item, callKey, (byte)callSuffix, flag, otherFlag);
        Method callMethod = ArgPacker.resolveMethod(76597995337649131L, fullKey);
        // A null return from the resolved method throws NullPointerException when the Boolean is
        // unboxed to boolean.
        try { return (Boolean) callMethod.invoke(delegate, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Uses the same key joining and splitting as isSupported, with its own constants. The caller's
     * arguments are passed on in this method's own order, and no result is returned.
     */
    @Override
    public void notifyRemote(Item item, boolean flag, long key, byte keySuffix, boolean otherFlag) {
      try {
        long fullKey = key << 8 | (long) keySuffix << 56 >>> 56;
        long delegateSeed = fullKey ^ 0x6281b42a5b4fL;
        long delegateKey = delegateSeed >>> 8;
        int delegateSuffix = (int)(delegateSeed << 56 >>> 56);
        long callSeed = fullKey ^ 0L;
        long callKey = callSeed >>> 8;
        int callSuffix = (int)(callSeed << 56 >>> 56);
        Object[] delegateArgs = ArgPacker.packArgs(item, delegateKey, (byte)delegateSuffix, flag);
        Method delegateMethod = ArgPacker.resolveMethod(2566063438355452254L, fullKey);
        Object delegate;
        try { delegate = delegateMethod.invoke(this, delegateArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        // Argument order must match the resolved method's parameters: item, flag, key, suffix,
        // otherFlag.
        Object[] callArgs = ArgPacker.packArgs(item, flag, callKey, (byte)callSuffix, otherFlag);
        Method callMethod = ArgPacker.resolveMethod(2592465475344275745L, fullKey);
        try { callMethod.invoke(delegate, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Unlike the methods above, the delegate key is fullKey XORed with a constant and not split.
     * This matches the (long, Item) shape that findDelegate takes.
     */
    @Override
    public void disposeRemote(long key, Item item, byte keySuffix) {
      try {
        long fullKey = key << 8 | (long) keySuffix << 56 >>> 56;
        long delegateKey = fullKey ^ 0x326021ac786bL;
        long callSeed = fullKey ^ 0L;
        long callKey = callSeed >>> 8;
        int callSuffix = (int)(callSeed << 56 >>> 56);
        // The delegate lookup receives only the derived key and the item; the byte suffix is used
        // only for the forwarded call.
        Object[] delegateArgs = ArgPacker.packArgs(delegateKey, item);
        Method delegateMethod = ArgPacker.resolveMethod(6937998157146312307L, fullKey);
        Object delegate;
        try { delegate = delegateMethod.invoke(this, delegateArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] callArgs = ArgPacker.packArgs(callKey, item, (byte)callSuffix);
        Method callMethod = ArgPacker.resolveMethod(6933146651019363890L, fullKey);
        try { callMethod.invoke(delegate, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * key is not split here. The delegate is looked up with a (long, Item) pair, and the ClientRef
     * is handed on to it as passed in.
     */
    @Override
    public void setHandler(Item item, long key, ClientRef clientRef) {
      try {
        long delegateKey = key ^ 0xc0fb5b7dca1L;
        long callKey = key ^ 0L;
        Object[] delegateArgs = ArgPacker.packArgs(delegateKey, item);
        Method delegateMethod = ArgPacker.resolveMethod(-4286715465308378439L, key);
        Object delegate;
        try { delegate = delegateMethod.invoke(this, delegateArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] callArgs = ArgPacker.packArgs(item, callKey, clientRef);
        Method callMethod = ArgPacker.resolveMethod(-4270662184796787392L, key);
        try { callMethod.invoke(delegate, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Finds the delegate for the item, then forwards the Query to it. The raw List returned by the
     * delegate is returned without copying or checking its elements.
     */
    @Override
    public List findAll(Item item, long key, Query query) {
      try {
        long delegateKey = key ^ 0x4c7cb0df6832L;
        long callKey = key ^ 0L;
        Object[] delegateArgs = ArgPacker.packArgs(delegateKey, item);
        Method delegateMethod = ArgPacker.resolveMethod(8075453911591706154L, key);
        Object delegate;
        try { delegate = delegateMethod.invoke(this, delegateArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] callArgs = ArgPacker.packArgs(item, callKey, query);
        Method callMethod = ArgPacker.resolveMethod(8094047592118679823L, key);
        try { return (List) callMethod.invoke(delegate, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Same two-step flow as findAll, with the flag placed between item and key in the forwarded
     * arguments and the result cast to String.
     */
    @Override
    public String describe(Item item, boolean flag, long key) {
      try {
        long delegateKey = key ^ 0x3e430fbce7e3L;
        long callKey = key ^ 0L;
        Object[] delegateArgs = ArgPacker.packArgs(delegateKey, item);
        Method delegateMethod = ArgPacker.resolveMethod(-17815714545675781L, key);
        Object delegate;
        try { delegate = delegateMethod.invoke(this, delegateArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] callArgs = ArgPacker.packArgs(item, flag, callKey);
        Method callMethod = ArgPacker.resolveMethod(-18538209956692515L, key);
        try { return (String) callMethod.invoke(delegate, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Looks up the delegate with the split (Item, long, byte, boolean) form, as getHandle does,
     * then forwards item, key and flag unchanged.
     */
    @Override
    public String getName(Item item, long key, boolean flag) {
      try {
        long delegateSeed = key ^ 0x78902ad67115L;
        long delegateKey = delegateSeed >>> 8;
        int delegateSuffix = (int)(delegateSeed << 56 >>> 56);
        long callKey = key ^ 0L;
        Object[] delegateArgs = ArgPacker.packArgs(item, delegateKey, (byte)delegateSuffix, flag);
        Method delegateMethod = ArgPacker.resolveMethod(704363691301632772L, key);
        Object delegate;
        try { delegate = delegateMethod.invoke(this, delegateArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] callArgs = ArgPacker.packArgs(item, callKey, flag);
        Method callMethod = ArgPacker.resolveMethod(694110596171268227L, key);
        try { return (String) callMethod.invoke(delegate, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Same as getName except that the forwarded arguments start with the key, matching this
     * method's own parameter order.
     */
    @Override
    public String getTitle(long key, Item item, boolean flag) {
      try {
        long delegateSeed = key ^ 0x1b83d04a45d2L;
        long delegateKey = delegateSeed >>> 8;
        int delegateSuffix = (int)(delegateSeed << 56 >>> 56);
        long callKey = key ^ 0L;
        Object[] delegateArgs = ArgPacker.packArgs(item, delegateKey, (byte)delegateSuffix, flag);
        Method delegateMethod = ArgPacker.resolveMethod(4395799214130155459L, key);
        Object delegate;
        try { delegate = delegateMethod.invoke(this, delegateArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] callArgs = ArgPacker.packArgs(callKey, item, flag);
        Method callMethod = ArgPacker.resolveMethod(4395937343534170063L, key);
        try { return (String) callMethod.invoke(delegate, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Reads an instance field resolved by id and key instead of looking up a per-item delegate, so
     * every item goes to the same target object.
     */
    @Override
    public String getPath(Item item, long key, boolean flag) {
      try {
        long callKey = key ^ 0L;
        Field targetField = ArgPacker.resolveField(-6607702572769772281L, key);
        // Field.get on this reads the current value each call. A null value makes the
        // instance-method invoke below throw NullPointerException.
        Object target = targetField.get(this);
        Object[] callArgs = ArgPacker.packArgs(item, callKey, flag);
        Method callMethod = ArgPacker.resolveMethod(-6607031530424061879L, key);
        try { return (String) callMethod.invoke(target, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Same field-based forwarding as getPath, with the key first in the forwarded arguments.
     */
    @Override
    public String getDisplayName(long key, Item item, boolean flag) {
      try {
        long callKey = key ^ 0L;
        Field targetField = ArgPacker.resolveField(6512406067219301163L, key);
        Object target = targetField.get(this);
        Object[] callArgs = ArgPacker.packArgs(callKey, item, flag);
        Method callMethod = ArgPacker.resolveMethod(6513307490387904163L, key);
        try { return (String) callMethod.invoke(target, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Joins key and suffix into fullKey, reads a field of this as the target, and forwards the
     * split-back pair to it. The item plays no part here.
     */
    @Override
    public ProxyBase getSettings(long key, byte keySuffix) {
      try {
        long fullKey = key << 8 | (long) keySuffix << 56 >>> 56;
        long callSeed = fullKey ^ 0L;
        long callKey = callSeed >>> 8;
        int callSuffix = (int)(callSeed << 56 >>> 56);
        Field targetField = ArgPacker.resolveField(-5199478375490228580L, fullKey);
        Object target = targetField.get(this);
        Object[] callArgs = ArgPacker.packArgs(callKey, (byte)callSuffix);
        Method callMethod = ArgPacker.resolveMethod(-5200350263608224031L, fullKey);
        try { return (ProxyBase) callMethod.invoke(target, callArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Finds a delegate, asks it for the item's text, and on a null result with a positive key
     * invokes a static method resolved from the key with code 0. An IllegalStateException raised
     * in the block passes through unwrap, which returns it unchanged.
     */
    @Override
    @NotNull
    public String getText(@Nullable Item item, long key) {
      try {
        long delegateKey = key ^ 0x7d21f8522d37L;
        long callKey = key ^ 0L;
        try {
          Object[] delegateArgs = ArgPacker.packArgs(delegateKey, item);
          Method delegateMethod = ArgPacker.resolveMethod(3824954461654817583L, key);
          Object delegate;
          try { delegate = delegateMethod.invoke(this, delegateArgs); }
          catch (InvocationTargetException e) { throw e.getTargetException(); }
          Object[] callArgs = ArgPacker.packArgs(item, callKey);
          Method callMethod = ArgPacker.resolveMethod(3825659790429889353L, key);
          String result;
          try { result = (String) callMethod.invoke(delegate, callArgs); }
          catch (InvocationTargetException e) { throw e.getTargetException(); }
          // With key 0 or below the null check is skipped. getLabel and getDescription test key >=
          // 0 instead, so they also check when key is 0.
          if (key > 0L && result == null) {
            Object[] errorArgs = ArgPacker.packArgs(0);
            Method errorMethod = ArgPacker.resolveMethod(3825532709845717843L, key);
            // Invoking with a null target works only for a static method. If that call returns
            // normally, the null result is still returned.
            try { errorMethod.invoke(null, errorArgs); }
            catch (InvocationTargetException e) { throw e.getTargetException(); }
          }
          return result;
        } catch (IllegalStateException e) {
          throw unwrap(e);
        }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Same flow as getText, except that the key comes first, the null check also runs for key 0,
     * and the reported code is 1.
     */
    @Override
    @NotNull
    public String getLabel(@Nullable long key, @Nullable Item item) {
      try {
        long delegateKey = key ^ 0x6d60b1c42538L;
        long callKey = key ^ 0L;
        try {
          Object[] delegateArgs = ArgPacker.packArgs(delegateKey, item);
          Method delegateMethod = ArgPacker.resolveMethod(4403367666504241952L, key);
          Object delegate;
          try { delegate = delegateMethod.invoke(this, delegateArgs); }
          catch (InvocationTargetException e) { throw e.getTargetException(); }
          Object[] callArgs = ArgPacker.packArgs(callKey, item);
          Method callMethod = ArgPacker.resolveMethod(4402530333537983259L, key);
          String result;
          try { result = (String) callMethod.invoke(delegate, callArgs); }
          catch (InvocationTargetException e) { throw e.getTargetException(); }
          if (key >= 0L && result == null) {
            Object[] errorArgs = ArgPacker.packArgs(1);
            Method errorMethod = ArgPacker.resolveMethod(4402292801110006620L, key);
            try { errorMethod.invoke(null, errorArgs); }
            catch (InvocationTargetException e) { throw e.getTargetException(); }
          }
          return result;
        } catch (IllegalStateException e) {
          throw unwrap(e);
        }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Same flow as getLabel, with the null result reported using code 2.
     */
    @Override
    @NotNull
    public String getDescription(@Nullable long key, @Nullable Item item) {
      try {
        long delegateKey = key ^ 0x30567fd3021fL;
        long callKey = key ^ 0L;
        try {
          Object[] delegateArgs = ArgPacker.packArgs(delegateKey, item);
          Method delegateMethod = ArgPacker.resolveMethod(1890591169062777863L, key);
          Object delegate;
          try { delegate = delegateMethod.invoke(this, delegateArgs); }
          catch (InvocationTargetException e) { throw e.getTargetException(); }
          Object[] callArgs = ArgPacker.packArgs(callKey, item);
          Method callMethod = ArgPacker.resolveMethod(1891470694791915005L, key);
          String result;
          try { result = (String) callMethod.invoke(delegate, callArgs); }
          catch (InvocationTargetException e) { throw e.getTargetException(); }
          if (key >= 0L && result == null) {
            Object[] errorArgs = ArgPacker.packArgs(2);
            Method errorMethod = ArgPacker.resolveMethod(1891310412238748795L, key);
            try { errorMethod.invoke(null, errorArgs); }
            catch (InvocationTargetException e) { throw e.getTargetException(); }
          }
          return result;
        } catch (IllegalStateException e) {
          throw unwrap(e);
        }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * When Flags.primaryFlag() is false, value is returned as is with no delegate call. Otherwise
     * a null value is first reported with code 3, and the delegate's result then replaces it. The
     * final null check depends on the sign of keySuffix, not of key.
     */
    @Override
    @NotNull
    public String resolve(@Nullable long key, @NotNull byte keySuffix, @Nullable Item item, @NotNull String value) {
      try {
        long fullKey = key << 8 | (long) keySuffix << 56 >>> 56;
        long delegateKey = fullKey ^ 0x68eb3a52d6fcL;
        long callSeed = fullKey ^ 0L;
        long callKey = callSeed >>> 8;
        int callSuffix = (int)(callSeed << 56 >>> 56);
        // The flag is read once per call, so one call uses a single setting throughout even if it
        // changes meanwhile.
        boolean enabled = Flags.primaryFlag();
        try {
        String result = value;
        if (enabled) {
          if (result == null) {
            Object[] errorArgs = ArgPacker.packArgs(3);
            Method errorMethod = ArgPacker.resolveMethod(-3540937125660907368L, fullKey);
            try { errorMethod.invoke(null, errorArgs); }
            catch (InvocationTargetException e) { throw e.getTargetException(); }
          }
          Object[] delegateArgs = ArgPacker.packArgs(delegateKey, item);
          Method delegateMethod = ArgPacker.resolveMethod(-3539862174300380956L, fullKey);
          Object delegate;
          try { delegate = delegateMethod.invoke(this, delegateArgs); }
          catch (InvocationTargetException e) { throw e.getTargetException(); }
          // The original value, not result, is forwarded, although both are the same object at
          // this point.
          Object[] callArgs = ArgPacker.packArgs(callKey, (byte)callSuffix, item, value);
          Method callMethod = ArgPacker.resolveMethod(-3540583980401874365L, fullKey);
          try { result = (String) callMethod.invoke(delegate, callArgs); }
          catch (InvocationTargetException e) { throw e.getTargetException(); }
        }
        // Suffixes 0 to 127 get the null check with code 4. A negative byte such as (byte)0x80,
        // which is -128, skips it.
        if (keySuffix >= 0 && result == null) {
          Object[] errorArgs = ArgPacker.packArgs(4);
          Method errorMethod = ArgPacker.resolveMethod(-3540937125660907368L, fullKey);
          try { errorMethod.invoke(null, errorArgs); }
          catch (InvocationTargetException e) { throw e.getTargetException(); }
        }
        return result;
        } catch (IllegalStateException e) {
          throw unwrap(e);
        }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Reads a field of this as the target and asks it to resolve name. When key is positive and
     * the result is null, code 5 is reported through a static call.
     */
    @Override
    @NotNull
    public String lookup(String name, long key) {
      try {
        long callKey = key ^ 0L;
        try {
          Field targetField = ArgPacker.resolveField(7589398132321464345L, key);
          Object target = targetField.get(this);
          Object[] callArgs = ArgPacker.packArgs(name, callKey);
          Method callMethod = ArgPacker.resolveMethod(7590262128356741459L, key);
          String result;
          try { result = (String) callMethod.invoke(target, callArgs); }
          catch (InvocationTargetException e) { throw e.getTargetException(); }
          // Like getText, key 0 skips the null check here.
          if (key > 0L && result == null) {
            Object[] errorArgs = ArgPacker.packArgs(5);
            Method errorMethod = ArgPacker.resolveMethod(7588635974082334484L, key);
            try { errorMethod.invoke(null, errorArgs); }
            catch (InvocationTargetException e) { throw e.getTargetException(); }
          }
          return result;
        } catch (IllegalStateException e) {
          throw unwrap(e);
        }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Finds a delegate in up to two passes. The first pass uses searchAll false, in the (Item,
     * long, byte, boolean) shape that findDelegateFor takes. If Flags.secondaryFlag() is true,
     * that first result is returned as is. Otherwise it is returned unless it is the very object
     * held in a field resolved by id, in which case the lookup repeats with searchAll true.
     */
    private Connection findDelegate(long key, Item item) {
      try {
        // Example: a seed of 0x5678 splits into delegateKey 0x56 and delegateSuffix 0x78.
        long delegateSeed = key ^ 0x77d4986960f0L;
        long delegateKey = delegateSeed >>> 8;
        int delegateSuffix = (int)(delegateSeed << 56 >>> 56);
        boolean secondary = Flags.secondaryFlag();
        Object[] shallowArgs = ArgPacker.packArgs(item, delegateKey, (byte)delegateSuffix, false);
        Method shallowMethod = ArgPacker.resolveMethod(1739348570379152097L, key);
        Connection delegate;
        boolean skipRetry;
        // skipRetry is set only after the first lookup succeeds, so a thrown lookup never reaches
        // the comparison.
        try { delegate = (Connection) shallowMethod.invoke(this, shallowArgs); skipRetry = secondary; }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        try {
          if (skipRetry)
            return delegate;
          // The comparison is by reference, not equals, so only the exact default object triggers
          // the second pass.
          if (delegate != (ErrorDialogs) ArgPacker.resolveField(1739178667315741033L, key).get(this))
            return delegate;
        } catch (IllegalStateException e) {
          throw unwrap(e);
        }
        // The quick search fell back to the default messages, so search all holders.
        Object[] fullArgs = ArgPacker.packArgs(item, delegateKey, (byte)delegateSuffix, true);
        // The same id and key resolve the same method as the first pass; only the last argument
        // differs.
        Method fullMethod = ArgPacker.resolveMethod(1739348570379152097L, key);
        try { return (Connection) fullMethod.invoke(this, fullArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Finds the connection for an item by walking registry entries reached through two field
     * reads, and returns the connection of the first entry that matches. A null item returns the
     * default field value at once. When primaryFlag is true and key and keySuffix are positive,
     * searchAll false compares only each entry's primary holder, searchAll true compares every
     * holder, and no match returns the default.
     */
    private Connection findDelegateFor(Item item, long key, byte keySuffix, boolean searchAll) {
      try {
        long fullKey = key << 8 | (long) keySuffix << 56 >>> 56;
        // Four keys come from fullKey with different constants: holdersKey and itemKey are split
        // into (long, byte) pairs, while connectionKey and primaryKey stay whole.
        long holdersSeed = fullKey ^ 0x6c090a6e583L;
        long holdersKey = holdersSeed >>> 8;
        int holdersSuffix = (int)(holdersSeed << 56 >>> 56);
        long itemSeed = fullKey ^ 0x798b16fd9d42L;
        long itemKey = itemSeed >>> 8;
        int itemSuffix = (int)(itemSeed << 56 >>> 56);
        long connectionKey = fullKey ^ 0x5b8009ab7c27L;
        long primaryKey = fullKey ^ 0x3be97fc8946L;
        boolean enabled = Flags.primaryFlag();
        try {
        // A null item never reaches the equals calls below, which are made on item.
        if (item == null) {
          return (ErrorDialogs) ArgPacker.resolveField(8706225659386765721L, fullKey).get(this);
        }
        // The registry is a field of another object, which is itself a field of this, so both must
        // be set before any non-null lookup.
        Object service = ArgPacker.resolveField(8706436332989296918L, fullKey).get(this);
        Object registry = ArgPacker.resolveField(8714040457783817715L, fullKey).get(service);
        Object[] entriesArgs = ArgPacker.packEmpty();
        Method entriesMethod = ArgPacker.resolveMethod(8714163541827913661L, fullKey);
        Object entries;
        try { entries = entriesMethod.invoke(registry, entriesArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        Object[] iteratorArgs = ArgPacker.packEmpty();
        Method iteratorMethod = ArgPacker.resolveMethod(8677639550927399850L, fullKey);
        Iterator iterator;
        try { iterator = (Iterator) iteratorMethod.invoke(entries, iteratorArgs); }
        catch (InvocationTargetException e) { throw e.getTargetException(); }
        // matched first holds the entry iterator's hasNext result. It is later reused for
        // comparison results and for the enabled flag, so its meaning depends on where control is.
        nextEntry: while (true) {
          Object[] hasNextArgs = ArgPacker.packEmpty();
          Method hasNextMethod = ArgPacker.resolveMethod(8676116773132868837L, fullKey);
          boolean matched;
          try { matched = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs); }
          catch (InvocationTargetException e) { throw e.getTargetException(); }
          takeEntry: while (true) {
            Object current = null;
            boolean useDefault;
            // A remaining entry is taken; an exhausted iterator switches to the default value
            // instead.
            if (matched) {
              Object[] nextArgs = ArgPacker.packEmpty();
              Method nextMethod = ArgPacker.resolveMethod(8676092636460367707L, fullKey);
              try { current = nextMethod.invoke(iterator, nextArgs); }
              catch (InvocationTargetException e) { throw e.getTargetException(); }
              useDefault = false;
            } else {
              useDefault = true;
            }
            checkEntry: while (true) {
              if (useDefault) {
                current = (ErrorDialogs) ArgPacker.resolveField(8706225659386765721L, fullKey).get(this);
                // With a positive keySuffix, an exhausted registry returns the default value. A
                // keySuffix of 0 or below keeps the default as the current entry and goes on to
                // match it.
                if (keySuffix > 0) {
                  return (Connection) current;
                }
                useDefault = false;
                continue;
              }
              // Each registry element is cast to Flags, so an element of another type throws
              // ClassCastException here.
              Flags entry = (Flags) current;
              // matched starts as searchAll, so the holders block can tell whether to scan every
              // holder or only the primary one.
              matched = searchAll;
              matchEntry: while (true) {
                decided: {
                  resolved: {
                    compared: {
                      holders: {
                        // A negative key or a false primaryFlag skips both the holder scan and the
                        // primary-holder comparison.
                        if (key < 0L || !enabled) {
                          break compared;
                        }
                        if (!matched) {
                          break holders;
                        }
                        // Search every holder of the entry for the item.
                        Object[] holdersArgs = ArgPacker.packArgs(holdersKey, (byte)holdersSuffix);
                        Method holdersMethod = ArgPacker.resolveMethod(8697311065696601794L, fullKey);
                        Iterable holderList;
                        try { holderList = (Iterable) holdersMethod.invoke(entry, holdersArgs); }
                        catch (InvocationTargetException e) { throw e.getTargetException(); }
                        // The list's iterator is obtained directly, while hasNext and next on it
                        // are called reflectively.
                        Iterator holderIterator = holderList.iterator();
                        while (true) {
                          Object[] hasMoreArgs = ArgPacker.packEmpty();
                          Method hasMoreMethod = ArgPacker.resolveMethod(8676116773132868837L, fullKey);
                          boolean hasMore;
                          try { hasMore = (Boolean) hasMoreMethod.invoke(holderIterator, hasMoreArgs); }
                          catch (InvocationTargetException e) { throw e.getTargetException(); }
                          if (hasMore) {
                            Object[] nextHolderArgs = ArgPacker.packEmpty();
                            Method nextHolderMethod = ArgPacker.resolveMethod(8676092636460367707L, fullKey);
                            Object next;
                            try { next = nextHolderMethod.invoke(holderIterator, nextHolderArgs); }
                            catch (InvocationTargetException e) { throw e.getTargetException(); }
                            ItemHolder holder = (ItemHolder) next;
                            Object[] itemArgs = ArgPacker.packArgs(itemKey, (byte)itemSuffix);
                            Method itemMethod = ArgPacker.resolveMethod(8667406440343657461L, fullKey);
                            Item candidate;
                            try { candidate = (Item) itemMethod.invoke(holder, itemArgs); }
                            catch (InvocationTargetException e) { throw e.getTargetException(); }
                            // equals is called on the requested item, which is non-null here, so a
                            // null candidate simply does not match.
                            matched = item.equals(candidate);
                            if (!enabled) {
                              continue takeEntry;
                            }
                            // A negative keySuffix restarts matching for the same entry, with
                            // matched holding this comparison result.
                            if (keySuffix < 0) {
                              continue matchEntry;
                            }
                            if (matched) {
                              // The connection is read from the entry that owns the matching
                              // holder, not from the holder itself.
                              Object[] connectionArgs = ArgPacker.packArgs(connectionKey);
                              Method connectionMethod = ArgPacker.resolveMethod(8698262308041948702L, fullKey);
                              try { return (Connection) connectionMethod.invoke(entry, connectionArgs); }
                              catch (InvocationTargetException e) { throw e.getTargetException(); }
                            }
                            // enabled is true on this path because a false flag left earlier, so
                            // the scan moves on to the next holder.
                            if (enabled) {
                              continue;
                            }
                          }
                          // Once the holders run out, matched is reset to enabled. With positive
                          // key and keySuffix, control reaches the continue nextEntry below
                          // through break resolved.
                          matched = enabled;
                          if (key > 0L) {
                            if (keySuffix > 0) {
                              if (!matched) {
                                break;
                              }
                              break resolved;
                            }
                            // A positive key with keySuffix 0 or below also reaches the next
                            // entry, through break decided with matched still true.
                            break decided;
                          }
                          continue takeEntry;
                        }
                      }
                      // Compare the item of the entry's primary holder only.
                      Object[] primaryArgs = ArgPacker.packArgs(primaryKey);
                      Method primaryMethod = ArgPacker.resolveMethod(8697106451216065569L, fullKey);
                      Object primary;
                      try { primary = primaryMethod.invoke(entry, primaryArgs); }
                      catch (InvocationTargetException e) { throw e.getTargetException(); }
                      Object[] primaryItemArgs = ArgPacker.packArgs(itemKey, (byte)itemSuffix);
                      Method primaryItemMethod = ArgPacker.resolveMethod(8667406440343657461L, fullKey);
                      Item primaryItem;
                      try { primaryItem = (Item) primaryItemMethod.invoke(primary, primaryItemArgs); }
                      catch (InvocationTargetException e) { throw e.getTargetException(); }
                      // Only the primary holder's item is compared on this path. An item held by
                      // another holder of the same entry is found only with searchAll true.
                      matched = item.equals(primaryItem);
                    }
                    if (key < 0L) {
                      break decided;
                    }
                    // A match returns the entry's connection, obtained by the same resolved method
                    // as in the holder scan.
                    if (matched) {
                      Object[] connectionArgs = ArgPacker.packArgs(connectionKey);
                      Method connectionMethod = ArgPacker.resolveMethod(8698262308041948702L, fullKey);
                      try { return (Connection) connectionMethod.invoke(entry, connectionArgs); }
                      catch (InvocationTargetException e) { throw e.getTargetException(); }
                    }
                  }
                  // A non-matching entry leaves matched equal to enabled. When that is true the
                  // loop moves on to the next entry; when false the default value is taken.
                  matched = enabled;
                }
                if (!matched) {
                  useDefault = true;
                  continue checkEntry;
                }
                continue nextEntry;
              }
            }
          }
        }
        } catch (IllegalStateException e) {
          throw unwrap(e);
        }
      } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Builds a message with String.format from a format string and arguments produced by
     * decodeString. It throws IllegalArgumentException for code 3 and IllegalStateException for
     * every other code, and never returns normally.
     */
    private static void throwFormatted(int code) {
      long seed = 119519918317252L;
      boolean flag = Flags.primaryFlag();
      try {
      String format;
      switch (code) {
        case 3:
          // Code 3 selects its own format string; all other codes share the default one.
          format = decodeString(431613510 - 19660, 431613510 - 17412, (int)seed);
          break;
        default:
          format = decodeString(431613510 - 19659, -431613510 - -8820, (int)seed);
      }

      // With primaryFlag true, code 3 gets three argument slots and every other code two. Only
      // code 3 fills the third slot.
      Object[] args = new Object[flag ? (code == 3 ? 3 : 2) : code];
      // args[0] is filled only when the flag is true, with one text for code 3 and another for all
      // other codes.
      if (flag) {
        switch (code) {
          case 3:
            args[0] = decodeString(431613510 - 19662, 431613510 - 9118, (int)seed);
            break;
          default:
            args[0] = decodeString(431613510 - 19661, -431613510 - -3110, (int)seed);
        }
      }
      // Without the flag every following case is applied in turn.
      switch (code) {
        default:
          // Codes outside 1 to 5, including 0, land on this default case.
          args[1] = decodeString(431613510 - 19655, -431613510 - -24980, (int)seed);
          if (flag) {
            break;
          }
        case 1:
          args[1] = decodeString(431613510 - 19656, -431613510 - -11998, (int)seed);
          if (flag) {
            break;
          }
        case 2:
          args[1] = decodeString(431613510 - 19657, 431613510 + 2884, (int)seed);
          if (flag) {
            break;
          }
        case 3:
          args[1] = decodeString(431613510 - 19658, -431613510 - -6461, (int)seed);
          if (flag) {
            break;
          }
        case 4:
          args[1] = decodeString(431613510 - 19667, -431613510 - 1651, (int)seed);
          if (flag) {
            break;
          }
        case 5:
          args[1] = decodeString(431613510 - 19668, 431613510 - 12334, (int)seed);
      }
      // args[2] is written for code 3, or whenever the flag is false.
      if (code == 3 || !flag) {
        args[2] = decodeString(431613510 - 19669, 431613510 - 12237, (int)seed);
      }

      // String.format ignores any arguments that the format string does not reference.
      String message = String.format(format, args);
      // The exception type depends only on code, not on the flag.
      throw (code == 3) ? new IllegalArgumentException(message) : new IllegalStateException(message);
      } catch (IllegalStateException e) {
        // The IllegalStateException thrown just above is caught here and handed back unchanged
        // through unwrap, so its type and stack trace are kept. IllegalArgumentException is not
        // caught.
        throw unwrap(e);
      }
    }

    /**
     * Returns its argument unchanged. Callers write throw unwrap(e), so the same exception object
     * is rethrown with its original stack trace.
     */
    private static IllegalStateException unwrap(IllegalStateException ex) {
      return ex;
    }

    /**
     * Decodes one slot of decodedStrings on first use and caches the result. num and seed pick the
     * slot; salt and seed start the two running keys. The slot index is the low 16 bits of num ^
     * seed ^ a constant and must be below 11, or ArrayIndexOutOfBoundsException is thrown.
     */
    private static String decodeString(int num, int salt, int seed) {
      int index = (num ^ seed ^ 0xffffc7bf) & 0xffff;
      // A null cache slot means the slot has not been decoded yet. Later calls return the cached
      // instance without decoding again.
      if (decodedCache[index] == null) {
        // toCharArray gives a fresh array, so decoding in place leaves the stored record intact
        // for the static table.
        char[] array = decodedStrings[index].toCharArray();
        int mask;
        // The low byte of the first, still-encoded character selects one of 256 mask values: cases
        // 0 to 254, plus default for 255.
        switch (array[0] & 0xff) {
          case 0:
            mask = 65;
            break;
          case 1:
            mask = 74;
            break;
          case 2:
            mask = 131;
            break;
          case 3:
            mask = 252;
            break;
          case 4:
            mask = 23;
            break;
          case 5:
            mask = 75;
            break;
          case 6:
            mask = 243;
            break;
          case 7:
            mask = 192;
            break;
          case 8:
            mask = 137;
            break;
          case 9:
            mask = 204;
            break;
          case 10:
            mask = 70;
            break;
          case 11:
            mask = 227;
            break;
          case 12:
            mask = 245;
            break;
          case 13:
            mask = 153;
            break;
          case 14:
            mask = 88;
            break;
          case 15:
            mask = 128;
            break;
          case 16:
            mask = 12;
            break;
          case 17:
            mask = 157;
            break;
          case 18:
            mask = 66;
            break;
          case 19:
            mask = 229;
            break;
          case 20:
            mask = 193;
            break;
          case 21:
            mask = 144;
            break;
          case 22:
            mask = 160;
            break;
          case 23:
            mask = 140;
            break;
          case 24:
            mask = 154;
            break;
          case 25:
            mask = 11;
            break;
          case 26:
            mask = 77;
            break;
          case 27:
            mask = 31;
            break;
          case 28:
            mask = 68;
            break;
          case 29:
            mask = 58;
            break;
          case 30:
            mask = 139;
            break;
          case 31:
            mask = 170;
            break;
          case 32:
            mask = 108;
            break;
          case 33:
            mask = 40;
            break;
          case 34:
            mask = 114;
            break;
          case 35:
            mask = 34;
            break;
          case 36:
            mask = 177;
            break;
          case 37:
            mask = 175;
            break;
          case 38:
            mask = 223;
            break;
          case 39:
            mask = 159;
            break;
          case 40:
            mask = 92;
            break;
          case 41:
            mask = 103;
            break;
          case 42:
            mask = 64;
            break;
          case 43:
            mask = 141;
            break;
          case 44:
            mask = 63;
            break;
          case 45:
            mask = 225;
            break;
          case 46:
            mask = 217;
            break;
          case 47:
            mask = 235;
            break;
          case 48:
            mask = 231;
            break;
          case 49:
            mask = 106;
            break;
          case 50:
            mask = 171;
            break;
          case 51:
            mask = 123;
            break;
          case 52:
            mask = 211;
            break;
          case 53:
            mask = 119;
            break;
          case 54:
            mask = 197;
            break;
          case 55:
            mask = 0;
            break;
          case 56:
            mask = 59;
            break;
          case 57:
            mask = 246;
            break;
          case 58:
            mask = 78;
            break;
          case 59:
            mask = 224;
            break;
          case 60:
            mask = 209;
            break;
          case 61:
            mask = 236;
            break;
          case 62:
            mask = 3;
            break;
          case 63:
            mask = 172;
            break;
          case 64:
            mask = 213;
            break;
          case 65:
            mask = 166;
            break;
          case 66:
            mask = 120;
            break;
          case 67:
            mask = 219;
            break;
          case 68:
            mask = 124;
            break;
          case 69:
            mask = 93;
            break;
          case 70:
            mask = 73;
            break;
          case 71:
            mask = 142;
            break;
          case 72:
            mask = 129;
            break;
          case 73:
            mask = 4;
            break;
          case 74:
            mask = 255;
            break;
          case 75:
            mask = 188;
            break;
          case 76:
            mask = 238;
            break;
          case 77:
            mask = 15;
            break;
          case 78:
            mask = 164;
            break;
          case 79:
            mask = 96;
            break;
          case 80:
            mask = 163;
            break;
          case 81:
            mask = 49;
            break;
          case 82:
            mask = 60;
            break;
          case 83:
            mask = 150;
            break;
          case 84:
            mask = 98;
            break;
          case 85:
            mask = 134;
            break;
          case 86:
            mask = 37;
            break;
          case 87:
            mask = 165;
            break;
          case 88:
            mask = 6;
            break;
          case 89:
            mask = 29;
            break;
          case 90:
            mask = 178;
            break;
          case 91:
            mask = 25;
            break;
          case 92:
            mask = 161;
            break;
          case 93:
            mask = 42;
            break;
          case 94:
            mask = 221;
            break;
          case 95:
            mask = 104;
            break;
          case 96:
            mask = 43;
            break;
          case 97:
            mask = 218;
            break;
          case 98:
            mask = 8;
            break;
          case 99:
            mask = 127;
            break;
          case 100:
            mask = 94;
            break;
          case 101:
            mask = 2;
            break;
          case 102:
            mask = 230;
            break;
          case 103:
            mask = 242;
            break;
          case 104:
            mask = 200;
            break;
          case 105:
            mask = 149;
            break;
          case 106:
            mask = 148;
            break;
          case 107:
            mask = 203;
            break;
          case 108:
            mask = 151;
            break;
          case 109:
            mask = 135;
            break;
          case 110:
            mask = 233;
            break;
          case 111:
            mask = 38;
            break;
          case 112:
            mask = 55;
            break;
          case 113:
            mask = 79;
            break;
          case 114:
            mask = 89;
            break;
          case 115:
            mask = 247;
            break;
          case 116:
            mask = 198;
            break;
          case 117:
            mask = 30;
            break;
          case 118:
            mask = 168;
            break;
          case 119:
            mask = 220;
            break;
          case 120:
            mask = 182;
            break;
          case 121:
            mask = 9;
            break;
          case 122:
            mask = 109;
            break;
          case 123:
            mask = 91;
            break;
          case 124:
            mask = 173;
            break;
          case 125:
            mask = 145;
            break;
          case 126:
            mask = 143;
            break;
          case 127:
            mask = 179;
            break;
          case 128:
            mask = 202;
            break;
          case 129:
            mask = 210;
            break;
          case 130:
            mask = 82;
            break;
          case 131:
            mask = 136;
            break;
          case 132:
            mask = 146;
            break;
          case 133:
            mask = 214;
            break;
          case 134:
            mask = 117;
            break;
          case 135:
            mask = 39;
            break;
          case 136:
            mask = 152;
            break;
          case 137:
            mask = 132;
            break;
          case 138:
            mask = 76;
            break;
          case 139:
            mask = 133;
            break;
          case 140:
            mask = 99;
            break;
          case 141:
            mask = 62;
            break;
          case 142:
            mask = 20;
            break;
          case 143:
            mask = 196;
            break;
          case 144:
            mask = 85;
            break;
          case 145:
            mask = 19;
            break;
          case 146:
            mask = 97;
            break;
          case 147:
            mask = 138;
            break;
          case 148:
            mask = 90;
            break;
          case 149:
            mask = 254;
            break;
          case 150:
            mask = 126;
            break;
          case 151:
            mask = 83;
            break;
          case 152:
            mask = 72;
            break;
          case 153:
            mask = 111;
            break;
          case 154:
            mask = 155;
            break;
          case 155:
            mask = 14;
            break;
          case 156:
            mask = 69;
            break;
          case 157:
            mask = 169;
            break;
          case 158:
            mask = 194;
            break;
          case 159:
            mask = 208;
            break;
          case 160:
            mask = 185;
            break;
          case 161:
            mask = 71;
            break;
          case 162:
            mask = 183;
            break;
          case 163:
            mask = 222;
            break;
          case 164:
            mask = 201;
            break;
          case 165:
            mask = 36;
            break;
          case 166:
            mask = 206;
            break;
          case 167:
            mask = 56;
            break;
          case 168:
            mask = 7;
            break;
          case 169:
            mask = 244;
            break;
          case 170:
            mask = 215;
            break;
          case 171:
            mask = 102;
            break;
          case 172:
            mask = 87;
            break;
          case 173:
            mask = 248;
            break;
          case 174:
            mask = 234;
            break;
          case 175:
            mask = 27;
            break;
          case 176:
            mask = 107;
            break;
          case 177:
            mask = 240;
            break;
          case 178:
            mask = 80;
            break;
          case 179:
            mask = 48;
            break;
          case 180:
            mask = 180;
            break;
          case 181:
            mask = 35;
            break;
          case 182:
            mask = 1;
            break;
          case 183:
            mask = 237;
            break;
          case 184:
            mask = 115;
            break;
          case 185:
            mask = 190;
            break;
          case 186:
            mask = 195;
            break;
          case 187:
            mask = 44;
            break;
          case 188:
            mask = 241;
            break;
          case 189:
            mask = 24;
            break;
          case 190:
            mask = 100;
            break;
          case 191:
            mask = 26;
            break;
          case 192:
            mask = 51;
            break;
          case 193:
            mask = 125;
            break;
          case 194:
            mask = 22;
            break;
          case 195:
            mask = 232;
            break;
          case 196:
            mask = 251;
            break;
          case 197:
            mask = 191;
            break;
          case 198:
            mask = 226;
            break;
          case 199:
            mask = 46;
            break;
          case 200:
            mask = 156;
            break;
          case 201:
            mask = 32;
            break;
          case 202:
            mask = 176;
            break;
          case 203:
            mask = 184;
            break;
          case 204:
            mask = 67;
            break;
          case 205:
            mask = 239;
            break;
          case 206:
            mask = 47;
            break;
          case 207:
            mask = 61;
            break;
          case 208:
            mask = 17;
            break;
          case 209:
            mask = 216;
            break;
          case 210:
            mask = 110;
            break;
          case 211:
            mask = 189;
            break;
          case 212:
            mask = 21;
            break;
          case 213:
            mask = 86;
            break;
          case 214:
            mask = 41;
            break;
          case 215:
            mask = 53;
            break;
          case 216:
            mask = 54;
            break;
          case 217:
            mask = 81;
            break;
          case 218:
            mask = 45;
            break;
          case 219:
            mask = 116;
            break;
          case 220:
            mask = 199;
            break;
          case 221:
            mask = 13;
            break;
          case 222:
            mask = 167;
            break;
          case 223:
            mask = 181;
            break;
          case 224:
            mask = 130;
            break;
          case 225:
            mask = 5;
            break;
          case 226:
            mask = 253;
            break;
          case 227:
            mask = 113;
            break;
          case 228:
            mask = 95;
            break;
          case 229:
            mask = 158;
            break;
          case 230:
            mask = 18;
            break;
          case 231:
            mask = 28;
            break;
          case 232:
            mask = 10;
            break;
          case 233:
            mask = 105;
            break;
          case 234:
            mask = 162;
            break;
          case 235:
            mask = 205;
            break;
          case 236:
            mask = 33;
            break;
          case 237:
            mask = 228;
            break;
          case 238:
            mask = 52;
            break;
          case 239:
            mask = 16;
            break;
          case 240:
            mask = 250;
            break;
          case 241:
            mask = 122;
            break;
          case 242:
            mask = 249;
            break;
          case 243:
            mask = 57;
            break;
          case 244:
            mask = 174;
            break;
          case 245:
            mask = 212;
            break;
          case 246:
            mask = 186;
            break;
          case 247:
            mask = 187;
            break;
          case 248:
            mask = 84;
            break;
          case 249:
            mask = 118;
            break;
          case 250:
            mask = 112;
            break;
          case 251:
            mask = 207;
            break;
          case 252:
            mask = 147;
            break;
          case 253:
            mask = 50;
            break;
          case 254:
            mask = 121;
            break;
          default:
            mask = 101;
        }
        // key starts as the low byte of salt ^ seed and step as the next byte. For example, salt ^
        // seed = 0x1234 gives key 0x34 and step 0x12 before the mask is subtracted.
        int key = (salt ^ seed) & 0xff, step = ((salt ^ seed) & 0xffff) >>> 8;
        // Subtracting the mask modulo 256 keeps both values in 0 to 255. With a mask of 0x40, key
        // 0x34 becomes 0xF4.
        key = (key - mask) & 0xff;
        step = (step - mask) & 0xff;
        // Even positions use key and odd positions use step, so the two streams advance
        // independently of each other.
        for (int i = 0; i < array.length; i++) {
          if ((i % 2) == 0) {
            // XOR with a value below 256 changes only the low byte of each char.
            array[i] ^= key;
            // Rotates key left by five bits within eight bits (0x01 becomes 0x20), then mixes in
            // the decoded character. Each character therefore affects how the next even character
            // decodes, so decoding must run from index 0 upward.
            key = (((key << 5 | key >>> 3) ^ array[i]) & 0xff);
          } else {
            array[i] ^= step;
            // The odd-position stream rotates and mixes in the same way, feeding on odd characters
            // only.
            step = (((step << 5 | step >>> 3) ^ array[i]) & 0xff);
          }
        }
        // Interning lets repeated decodes of equal text share one String instance.
        decodedCache[index] = new String(array).intern();
      }
      return decodedCache[index];
    }

    /**
     * Throws its argument unchanged. The unchecked cast to T is erased, and T is inferred as
     * RuntimeException at call sites, so checked Throwables pass through without a throws clause.
     * It never returns, which lets callers write throw rethrow(t) so the compiler sees that path
     * end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
    }

}
