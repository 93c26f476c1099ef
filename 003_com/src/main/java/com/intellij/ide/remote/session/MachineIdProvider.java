/*
 * Builds a machine identifier: the input id is optionally anonymized and hashed, then prefixed
 * with one of two table strings depending on whether the host looks like a virtual machine. The
 * virtual machine test works on a pair of identity strings. These come from a per-OS reader: a WMI
 * query on one platform, IOKit service properties on another, and two files in one directory on a
 * third. Most cross-method calls go through ArgPacker, which resolves a Method or Field from a
 * long id plus the current key and is then invoked reflectively. Each caller derives the key for
 * the next call by XOR-mixing and splitting its own key, so the values must flow down unchanged.
 * All literal text comes from decodeString, which decodes a table entry on first use and caches
 * it.
 */
package com.intellij.ide.remote.session;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * No method here calls the private readers directly; their signatures match the argument shapes
 * that the reflective calls pack, which is how getMachineId reaches them.
 */
final class MachineIdProvider {
  private static final Logger log;
  /**
   * Table entries still in encoded form, indexed by the slot that decodeString computes from id
   * and key.
   */
  private static final String[] decodedStrings;
  /**
   * Lazily filled cache of decoded entries, the same length as decodedStrings; a null slot means
   * that entry has not been decoded yet.
   */
  private static final String[] internedStrings;

  // Builds the encoded string table read by decodeString.
  static {
    // The table has 27 entries, the same size as the cache created alongside it, so one slot index
    // addresses both arrays.
    String[] strings = new String[27];
    int count = 0;
    String source = "";
    int sourceLength = ""
        .length();
    // Each chunk is preceded by its length stored as a single char; the first length is given
    // here, and later ones are read from the source right after each chunk ends.
    char chunkLength = '\u0019';
    int offset = -1;
    outer: while (true) {
      if (source.isEmpty()) { decodedStrings = strings; internedStrings = new String[27]; log = Logger.getInstance(MachineIdProvider.class); break; }
      int seed = 9;
      offset++;
      String chunk = source.substring(offset, offset + chunkLength);
      int pass = -1;
      while (true) {
        int currentPass = pass;
        int passCopy = pass;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int xorSeed = seed;
        int decoding;
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int seedCopy = xorSeed;
            limit = limitCopy;
            if (limitCopy <= index) {
              // Once the index reaches the chunk length, the decoded chunk is interned and
              // appended at count. The offset then skips past the chunk to read the next length,
              // and when it passes the source length the tables and logger are assigned.
              String decoded = new String(buffer).intern();
              int remaining = limit;
              switch (currentPass) {
                case 0:
                  strings[count++] = decoded;
                  if ((offset += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(offset);
                    break;
                  }
                  decodedStrings = strings;
                  internedStrings = new String[27];
                  log = Logger.getInstance(MachineIdProvider.class);
                  break outer;
                default:
                  strings[count++] = decoded;
                  if ((offset += chunkLength) < sourceLength) {
                    chunkLength = source.charAt(offset);
                    continue outer;
                  }
                  source = "";
                  sourceLength = ""
                      .length();
                  chunkLength = '\n';
                  offset = -1;
                  break;
              }
              // The second source is decoded with seed 38 instead of 9, starting again from offset
              // -1 so the first increment lands on position 0.
              seed = 38;
              offset++;
              chunk = source.substring(offset, offset + chunkLength);
              pass = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int keyValue = xorSeed;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] targetChars = target;
            int targetIndex = position;
            int keyPart = keyValue;
            char ch = target[position];
            int mask;
            // The per-char key is the seed XORed with one of seven masks, chosen by position
            // modulo 7. For index 8, 8 % 7 = 1 selects 103, so with seed 9 the char is XORed with
            // 9 ^ 103 = 110.
            switch (index % 7) {
              case 0:
                mask = 9;
                break;
              case 1:
                mask = 103;
                break;
              case 2:
                mask = 55;
                break;
              case 3:
                mask = 103;
                break;
              case 4:
                mask = 7;
                break;
              case 5:
                mask = 103;
                break;
              default:
                mask = 56;
                break;
            }
            targetChars[targetIndex] = (char) (ch ^ (keyPart ^ mask));
            index++;
            if (xorSeed != 0) {
              decoding = 1;
              break;
            }
            keyValue = xorSeed;
            target = buffer;
            position = xorSeed;
          }
        }
      }
    }
  }

  // Returns the anonymized machine id, prefixed according to isVirtualMachine.
  static String getMachineId(final String input, final long key) {
    try {
      // XORing with a constant and splitting the result into its upper 56 bits and its low byte
      // lets the callee rebuild the same 64-bit value. For a mixed value 0x1234 the parts are 0x12
      // and 0x34, and 0x12 << 8 | 0x34 gives back 0x1234.
      final long mixedKey = key ^ 0x54051DFC7DEDL;
      final long vmKey = mixedKey >>> 8;
      // Shifting left and then unsigned right by 56 keeps only bits 0 to 7, so this is 0 to 255.
      // The (byte) cast at the call may make it negative, and the receiving side undoes that.
      final int vmKeyByte = (int) (mixedKey << 56 >>> 56);
      // The flag is read once and governs both the anonymizing step and the hashing step, so with
      // it off the raw input is what gets prefixed.
      final boolean enabled = FeatureFlags.isEnabled();
      String anonymized = input;
      if (enabled) {
        // Empty input is rejected only while the flag is on; the message text comes from the
        // string table.
        if (input.isEmpty()) {
          throw new IllegalArgumentException(decodeString(1324593420 - (char) -23260, 1324593420 - 12620, (int) key));
        }
        anonymized = MachineIdManager.INSTANCE.getAnonymizedMachineId(input);
      }
      String hashed = anonymized;
      if (enabled) {
        // A null from the anonymizer is replaced by a fixed table string rather than hashed, so
        // the digest call never receives null.
        if (anonymized == null) {
          hashed = decodeString(1324593420 - (char) -23261, 1324593420 - 12896, (int) key);
        } else {
          // The anonymized text is hashed as UTF-8 bytes by a static method resolved from its id
          // and the key. A second resolved method, called with no arguments on the returned
          // object, turns it into the String that is kept.
          final Object[] digestArgs = ArgPacker.packArgs(anonymized.getBytes(StandardCharsets.UTF_8));
          final Method digestMethod = ArgPacker.resolveMethod(-750598616708721142L, key);
          final Object digest;
          try {
            digest = digestMethod.invoke(null, digestArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          final Object[] textArgs = ArgPacker.packEmpty();
          final Method textMethod = ArgPacker.resolveMethod(-590514371217682916L, key);
          try {
            hashed = (String) textMethod.invoke(digest, textArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      // The resolved check takes a long and a byte and returns a Boolean, the same shape as
      // isVirtualMachine, and it receives the split key built above.
      final Object[] vmArgs = ArgPacker.packArgs(vmKey, (byte) vmKeyByte);
      final Method vmCheck = ArgPacker.resolveMethod(-750668455340340953L, key);
      final boolean virtual;
      try {
        virtual = (Boolean) vmCheck.invoke(null, vmArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final String prefix;
      // Exactly one of two table strings is prepended; the hashed part is identical either way.
      if (virtual) {
        prefix = decodeString(1324593420 - (char) -23262, 1324593420 - 17636, (int) key);
      } else {
        prefix = decodeString(1324593420 - (char) -23263, 1324593420 - 27486, (int) key);
      }
      return prefix + hashed;
    } catch (Throwable thrown) {
      // Every failure, checked or not, leaves through sneakyThrow unchanged, so callers see the
      // original exception.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Tests a pair of identity strings against pattern sets and then prefix and substring rules,
   * returning true on the first hit.
   */
  private static boolean isVirtualMachine(final long key, final byte keyByte) {
    try {
      // Reassembles the caller's 64-bit value: key supplies bits 8 to 63, and the << 56 >>> 56
      // pair treats keyByte as unsigned. A byte of -12 therefore contributes 0xF4 instead of
      // sign-extending over the upper bits.
      final long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
      // The same XOR-and-split step yields the key pair for the next call down, which has the
      // (long, byte) shape of readOsPlatformIds.
      final long mixedKey = fullKey ^ 0x4E4EB739DF11L;
      final long idsKey = mixedKey >>> 8;
      final int idsKeyByte = (int) (mixedKey << 56 >>> 56);
      final boolean bypassed = FeatureFlags.isBypassed();
      final Object[] idsArgs = ArgPacker.packArgs(idsKey, (byte) idsKeyByte);
      final Method readIds = ArgPacker.resolveMethod(-8612725247591135927L, fullKey);
      final Pair pair;
      try {
        pair = (Pair) readIds.invoke(null, idsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object firstValue = pair;
      // Without the bypass flag, a missing pair means no identity strings are available, and the
      // method answers false instead of failing.
      if (!bypassed) {
        if (pair == null) {
          return false;
        }
        firstValue = pair.first;
      }
      final String first = (String) firstValue;
      final String second = (String) pair.second;

      boolean result;
      // The first string is matched against a six-entry pattern set built by a resolved static
      // factory. The matcher is an instance method resolved by the same id used later for the
      // second set, so both checks share one matching rule.
      final Object[] firstPatternArgs = ArgPacker.packArgs(decodeString(1393536240 - 14063,
          1393536240 - 18542, (int) fullKey),
          decodeString(1393536240 - 14064, 1393536240 - (char) -26865, (int) fullKey),
          decodeString(1393536240 - 14061, 1393536240 - (char) -22325, (int) fullKey),
          decodeString(1393536240 - 14062, 1393536240 - (char) -30097, (int) fullKey),
          decodeString(1393536240 - 14051, 1393536240 - (char) -24514, (int) fullKey),
          decodeString(1393536240 - 14052, 1393536240 - 30318, (int) fullKey));
      final Method firstPatternFactory = ArgPacker.resolveMethod(-8612707027979793007L, fullKey);
      final Object firstPatterns;
      try {
        firstPatterns = firstPatternFactory.invoke(null, firstPatternArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] firstArgs = ArgPacker.packArgs(first);
      final Method firstMatcher = ArgPacker.resolveMethod(-8513627753302308604L, fullKey);
      try {
        result = (Boolean) firstMatcher.invoke(firstPatterns, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (bypassed) {
        return result;
      }
      // A hit ends the search with true; otherwise the second string gets its own four-entry set.
      if (result) {
        return true;
      }

      final Object[] secondPatternArgs = ArgPacker.packArgs(decodeString(1393536240 - 14049,
          -1393536240 - -15868, (int) fullKey),
          decodeString(1393536240 - 14050, 1393536240 - 29491, (int) fullKey),
          decodeString(1393536240 - 14055, -1393536240 - -13680, (int) fullKey),
          decodeString(1393536240 - 14056, 1393536240 - 26950, (int) fullKey));
      final Method secondPatternFactory = ArgPacker.resolveMethod(-8612605258146820537L, fullKey);
      final Object secondPatterns;
      try {
        secondPatterns = secondPatternFactory.invoke(null, secondPatternArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] secondArgs = ArgPacker.packArgs(second);
      final Method secondMatcher = ArgPacker.resolveMethod(-8513627753302308604L, fullKey);
      try {
        result = (Boolean) secondMatcher.invoke(secondPatterns, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (bypassed) {
        return result;
      }
      if (result) {
        return true;
      }

      // If neither set matches, prefix and substring tests decide. With key <= 0 only this first
      // prefix test on first counts. With key > 0 and keyByte <= 0, a hit here also tries a prefix
      // on second, and the result is then replaced by another prefix test on first.
      result = first.startsWith(decodeString(1393536240 - 14053, -1393536240 - -24730, (int) fullKey));
      if (key > 0L && !bypassed && keyByte <= 0) {
        if (result) {
          result = second.startsWith(decodeString(1393536240 - 14054, 1393536240 - 14097, (int) fullKey));
          if (bypassed) {
            return result;
          }
          if (result) {
            return true;
          }
        }
        result = first.startsWith(decodeString(1393536240 - 14043, -1393536240 - -31391, (int) fullKey));
      }

      // For key > 0, a positive result leads to a prefix test and then a substring test on second,
      // either of which returns true. Failing those, the returned value is the outcome of one last
      // prefix test on second.
      if (key > 0L && !bypassed) {
        if (result) {
          result = second.startsWith(decodeString(1393536240 - 14044, 1393536240 - 32472, (int) fullKey));
          if (bypassed) {
            return result;
          }
          if (result) {
            return true;
          }
          result = second.contains(decodeString(1393536240 - 14041, 1393536240 - 26793, (int) fullKey));
          if (bypassed) {
            return result;
          }
          if (result) {
            return true;
          }
        }
        result = second.startsWith(decodeString(1393536240 - 14042, -1393536240 - -(char) -31093,
            (int) fullKey));
      }
      return result;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Picks a per-platform reader by OS and returns its Pair, or null when the platform maps to no
   * reader or the reader fails.
   */
  private static Pair readOsPlatformIds(final long key, final byte keyByte) {
    try {
      // The first reader gets its key split into a long and a byte, matching
      // readWindowsPlatformIds. The other two take a single long, matching readMacPlatformIds and
      // readLinuxMachineIds, and get plain XOR-mixed values.
      final long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
      final long mixedKey = fullKey ^ 0x470B35B658BL;
      final long firstReaderKey = mixedKey >>> 8;
      final int firstReaderKeyByte = (int) (mixedKey << 56 >>> 56);
      final long secondReaderKey = fullKey ^ 0x2539BA416670L;
      final long thirdReaderKey = fullKey ^ 0x4827C1C99893L;
      // Everything in this try, including exceptions thrown by the readers, is caught below. It is
      // logged at debug level through a resolved Logger and turned into null, so callers see a
      // failed read the same way as an unsupported platform.
      try {
        // A resolved static int[] maps OS ordinals to case numbers 1 to 3; an ordinal mapped to
        // any other value falls to default and yields null.
        switch (((int[]) ArgPacker.resolveField(6298800967519606010L, fullKey).get(null))[OS.CURRENT.ordinal()]) {
          case 1: {
            final Object[] args = ArgPacker.packArgs(firstReaderKey, (byte) firstReaderKeyByte);
            final Method method = ArgPacker.resolveMethod(6298765692820778734L, fullKey);
            try {
              return (Pair) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 2: {
            final Object[] args = ArgPacker.packArgs(secondReaderKey);
            final Method method = ArgPacker.resolveMethod(6300081084753462159L, fullKey);
            try {
              return (Pair) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 3: {
            final Object[] args = ArgPacker.packArgs(thirdReaderKey);
            final Method method = ArgPacker.resolveMethod(6300025786365995136L, fullKey);
            try {
              return (Pair) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          default: {
            return null;
          }
        }
      } catch (Throwable t) {
        ((Logger) ArgPacker.resolveField(6300247310277688294L, fullKey).get(null)).debug(t);
        return null;
      }
    } catch (Throwable thrown) {
      // Only failures outside the inner handler, such as resolving or calling the logger, reach
      // this point.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads two string properties from the first row of a WMI query and returns them as a Pair, or
   * null when the query gives no usable row.
   */
  private static Pair readWindowsPlatformIds(final long key, final byte keyByte) throws Exception {
    try {
      final long fullKey = key << 8 | (long) keyByte << 56 >>> 56;
      final boolean bypassed = FeatureFlags.isBypassed();
      // CoInitializeEx with flag 2 (COINIT_APARTMENTTHREADED) sets up COM on this thread before
      // WMI is queried. The returned status is ignored, so the query runs whatever that status
      // reports.
      Ole32.INSTANCE.CoInitializeEx(null, 2);
      // The WMI class name comes from the string table and the columns from the WmiProperty enum;
      // execute waits at most 2000 ms.
      final WbemcliUtil.WmiResult result = new WbemcliUtil.WmiQuery(decodeString(1466804370 + 9209, -1466804370 - 3152,
          (int) fullKey), WmiProperty.class).execute(2000);
      Object firstValue = result;
      if (!bypassed) {
        // An empty result returns null before row 0 is read.
        if (result.getResultCount() <= 0) {
          return null;
        }
        // Both values come from row 0, using enum constants fetched from resolved static fields.
        firstValue = result.getValue((WmiProperty) ArgPacker.resolveField(3667487893338265385L, fullKey).get(null), 0);
      }
      final Object secondValue = result.getValue((WmiProperty) ArgPacker.resolveField(3667178915030055778L, fullKey)
          .get(null), 0);
      // A value that is not a String, including null, makes the method return null. With the flag
      // off, a returned Pair therefore always holds two non-null strings.
      if (!bypassed && !(firstValue instanceof String)) {
        return null;
      }
      final String first = (String) firstValue;
      if (!bypassed && !(secondValue instanceof String)) {
        return null;
      }
      final String second = (String) secondValue;
      return new Pair(first, second);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads two byte-array properties of a matching IOKit service and returns them as a Pair of
   * strings.
   */
  private static Pair readMacPlatformIds(final long key) {
    try {
      final int enabled = FeatureFlags.isEnabled() ? 1 : 0;
      // getMatchingService returns null when no service matches the name decoded from the table.
      final IOKit.IOService service = IOKitUtil.getMatchingService(decodeString(1584898440 + 11753, 1584898440 - 6200,
          (int) key));
      int propertyId = enabled;
      // For key > 0 the property name is a fixed table entry, and with the flag on a missing
      // service ends with null. For other keys propertyId is just the flag value, 0 or 1.
      if (key > 0L) {
        if (enabled != 0 && service == null) {
          return null;
        }
        propertyId = 1584898440 + 11754;
      }
      final byte[] byteArrayProperty = service.getByteArrayProperty(decodeString(propertyId, 1584898440 - 7864, (int) key));
      // Native.toString reads the bytes up to the first zero as UTF-8. With the flag on, a missing
      // property stays null instead of being converted.
      final String string = (enabled != 0 && byteArrayProperty == null) ? null
          : Native.toString(byteArrayProperty, StandardCharsets.UTF_8);
      final byte[] byteArrayProperty2 = service.getByteArrayProperty(decodeString(1584898440 + 11755, 1584898440 + 23520,
          (int) key));
      final String string2 = (enabled != 0 && byteArrayProperty2 == null) ? null
          : Native.toString(byteArrayProperty2, StandardCharsets.UTF_8);
      // Release balances the reference returned by getMatchingService and must come after both
      // property reads, since they use the service.
      service.release();
      String checked = string;
      // With key > 0 and the flag on, both strings must be present; otherwise only the first
      // string decides. On either path the Pair keeps both values, so on the second path its
      // second element may be null.
      if (key > 0L && enabled != 0) {
        if (checked == null) {
          return null;
        }
        checked = string2;
      }
      if (checked != null) {
        return new Pair(string, string2);
      }
      return null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Reads two files from one directory and returns their trimmed contents as a Pair.
   */
  private static Pair readLinuxMachineIds(final long key) throws Exception {
    final Path directory = Path.of(decodeString(637524480 - (char) -22431, -637524480 - -(char) -31270, (int) key));
    // trim removes surrounding whitespace such as a trailing newline. Files.readString throws
    // IOException for a missing or unreadable file, or MalformedInputException for bytes that are
    // not valid UTF-8; nothing here catches either.
    final String s = Files.readString(directory.resolve(decodeString(637524480 - (char) -22430, -637524480 - -26454,
        (int) key))).trim();
    final String s2 = Files.readString(directory.resolve(decodeString(637524480 - (char) -22429,
        637524480 - (char) -31041, (int) key))).trim();
    return new Pair(s, s2);
  }

  // Decodes an entry of the string table once and caches the result.
  private static String decodeString(final int id, final int salt, final int key) {
    // The slot comes from id, key and a fixed constant, kept to 16 bits, and must land inside the
    // 27-entry tables. Callers write ids as sums like 1324593420 - (char) -23260, where the cast
    // turns the negative literal into 42276, giving 1324551144.
    final int slot = (id ^ key ^ 0xFFFFFDD6) & 0xFFFF;
    // Decoding happens only while the cache slot is empty; later calls return the cached string
    // directly.
    if (MachineIdProvider.internedStrings[slot] == null) {
      final char[] charArray = MachineIdProvider.decodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the still-encoded first char picks a starting offset from a fixed table.
      // Cases cover 0 to 254 and the default covers 255, so every value maps to some offset.
      switch (charArray[0] & 0xFF) {
        case 0: {
          shift = 96;
          break;
        }
        case 1: {
          shift = 124;
          break;
        }
        case 2: {
          shift = 224;
          break;
        }
        case 3: {
          shift = 53;
          break;
        }
        case 4: {
          shift = 94;
          break;
        }
        case 5: {
          shift = 103;
          break;
        }
        case 6: {
          shift = 142;
          break;
        }
        case 7: {
          shift = 215;
          break;
        }
        case 8: {
          shift = 189;
          break;
        }
        case 9: {
          shift = 116;
          break;
        }
        case 10: {
          shift = 57;
          break;
        }
        case 11: {
          shift = 16;
          break;
        }
        case 12: {
          shift = 209;
          break;
        }
        case 13: {
          shift = 161;
          break;
        }
        case 14: {
          shift = 150;
          break;
        }
        case 15: {
          shift = 222;
          break;
        }
        case 16: {
          shift = 243;
          break;
        }
        case 17: {
          shift = 52;
          break;
        }
        case 18: {
          shift = 78;
          break;
        }
        case 19: {
          shift = 7;
          break;
        }
        case 20: {
          shift = 147;
          break;
        }
        case 21: {
          shift = 82;
          break;
        }
        case 22: {
          shift = 155;
          break;
        }
        case 23: {
          shift = 64;
          break;
        }
        case 24: {
          shift = 83;
          break;
        }
        case 25: {
          shift = 238;
          break;
        }
        case 26: {
          shift = 216;
          break;
        }
        case 27: {
          shift = 194;
          break;
        }
        case 28: {
          shift = 90;
          break;
        }
        case 29: {
          shift = 253;
          break;
        }
        case 30: {
          shift = 39;
          break;
        }
        case 31: {
          shift = 153;
          break;
        }
        case 32: {
          shift = 79;
          break;
        }
        case 33: {
          shift = 156;
          break;
        }
        case 34: {
          shift = 89;
          break;
        }
        case 35: {
          shift = 138;
          break;
        }
        case 36: {
          shift = 60;
          break;
        }
        case 37: {
          shift = 143;
          break;
        }
        case 38: {
          shift = 178;
          break;
        }
        case 39: {
          shift = 188;
          break;
        }
        case 40: {
          shift = 205;
          break;
        }
        case 41: {
          shift = 28;
          break;
        }
        case 42: {
          shift = 197;
          break;
        }
        case 43: {
          shift = 19;
          break;
        }
        case 44: {
          shift = 149;
          break;
        }
        case 45: {
          shift = 32;
          break;
        }
        case 46: {
          shift = 132;
          break;
        }
        case 47: {
          shift = 21;
          break;
        }
        case 48: {
          shift = 50;
          break;
        }
        case 49: {
          shift = 210;
          break;
        }
        case 50: {
          shift = 119;
          break;
        }
        case 51: {
          shift = 23;
          break;
        }
        case 52: {
          shift = 219;
          break;
        }
        case 53: {
          shift = 179;
          break;
        }
        case 54: {
          shift = 33;
          break;
        }
        case 55: {
          shift = 195;
          break;
        }
        case 56: {
          shift = 180;
          break;
        }
        case 57: {
          shift = 67;
          break;
        }
        case 58: {
          shift = 85;
          break;
        }
        case 59: {
          shift = 4;
          break;
        }
        case 60: {
          shift = 252;
          break;
        }
        case 61: {
          shift = 44;
          break;
        }
        case 62: {
          shift = 37;
          break;
        }
        case 63: {
          shift = 108;
          break;
        }
        case 64: {
          shift = 228;
          break;
        }
        case 65: {
          shift = 126;
          break;
        }
        case 66: {
          shift = 6;
          break;
        }
        case 67: {
          shift = 245;
          break;
        }
        case 68: {
          shift = 77;
          break;
        }
        case 69: {
          shift = 135;
          break;
        }
        case 70: {
          shift = 151;
          break;
        }
        case 71: {
          shift = 202;
          break;
        }
        case 72: {
          shift = 141;
          break;
        }
        case 73: {
          shift = 250;
          break;
        }
        case 74: {
          shift = 217;
          break;
        }
        case 75: {
          shift = 240;
          break;
        }
        case 76: {
          shift = 236;
          break;
        }
        case 77: {
          shift = 49;
          break;
        }
        case 78: {
          shift = 45;
          break;
        }
        case 79: {
          shift = 63;
          break;
        }
        case 80: {
          shift = 192;
          break;
        }
        case 81: {
          shift = 248;
          break;
        }
        case 82: {
          shift = 199;
          break;
        }
        case 83: {
          shift = 131;
          break;
        }
        case 84: {
          shift = 81;
          break;
        }
        case 85: {
          shift = 73;
          break;
        }
        case 86: {
          shift = 92;
          break;
        }
        case 87: {
          shift = 226;
          break;
        }
        case 88: {
          shift = 177;
          break;
        }
        case 89: {
          shift = 234;
          break;
        }
        case 90: {
          shift = 157;
          break;
        }
        case 91: {
          shift = 255;
          break;
        }
        case 92: {
          shift = 76;
          break;
        }
        case 93: {
          shift = 173;
          break;
        }
        case 94: {
          shift = 249;
          break;
        }
        case 95: {
          shift = 24;
          break;
        }
        case 96: {
          shift = 22;
          break;
        }
        case 97: {
          shift = 42;
          break;
        }
        case 98: {
          shift = 46;
          break;
        }
        case 99: {
          shift = 80;
          break;
        }
        case 100: {
          shift = 134;
          break;
        }
        case 101: {
          shift = 29;
          break;
        }
        case 102: {
          shift = 31;
          break;
        }
        case 103: {
          shift = 5;
          break;
        }
        case 104: {
          shift = 68;
          break;
        }
        case 105: {
          shift = 47;
          break;
        }
        case 106: {
          shift = 231;
          break;
        }
        case 107: {
          shift = 56;
          break;
        }
        case 108: {
          shift = 220;
          break;
        }
        case 109: {
          shift = 110;
          break;
        }
        case 110: {
          shift = 129;
          break;
        }
        case 111: {
          shift = 117;
          break;
        }
        case 112: {
          shift = 241;
          break;
        }
        case 113: {
          shift = 201;
          break;
        }
        case 114: {
          shift = 169;
          break;
        }
        case 115: {
          shift = 59;
          break;
        }
        case 116: {
          shift = 221;
          break;
        }
        case 117: {
          shift = 74;
          break;
        }
        case 118: {
          shift = 54;
          break;
        }
        case 119: {
          shift = 136;
          break;
        }
        case 120: {
          shift = 185;
          break;
        }
        case 121: {
          shift = 3;
          break;
        }
        case 122: {
          shift = 239;
          break;
        }
        case 123: {
          shift = 242;
          break;
        }
        case 124: {
          shift = 75;
          break;
        }
        case 125: {
          shift = 26;
          break;
        }
        case 126: {
          shift = 2;
          break;
        }
        case 127: {
          shift = 254;
          break;
        }
        case 128: {
          shift = 115;
          break;
        }
        case 129: {
          shift = 95;
          break;
        }
        case 130: {
          shift = 128;
          break;
        }
        case 131: {
          shift = 62;
          break;
        }
        case 132: {
          shift = 20;
          break;
        }
        case 133: {
          shift = 106;
          break;
        }
        case 134: {
          shift = 98;
          break;
        }
        case 135: {
          shift = 165;
          break;
        }
        case 136: {
          shift = 84;
          break;
        }
        case 137: {
          shift = 211;
          break;
        }
        case 138: {
          shift = 55;
          break;
        }
        case 139: {
          shift = 167;
          break;
        }
        case 140: {
          shift = 246;
          break;
        }
        case 141: {
          shift = 27;
          break;
        }
        case 142: {
          shift = 227;
          break;
        }
        case 143: {
          shift = 214;
          break;
        }
        case 144: {
          shift = 154;
          break;
        }
        case 145: {
          shift = 244;
          break;
        }
        case 146: {
          shift = 186;
          break;
        }
        case 147: {
          shift = 223;
          break;
        }
        case 148: {
          shift = 218;
          break;
        }
        case 149: {
          shift = 61;
          break;
        }
        case 150: {
          shift = 144;
          break;
        }
        case 151: {
          shift = 206;
          break;
        }
        case 152: {
          shift = 38;
          break;
        }
        case 153: {
          shift = 184;
          break;
        }
        case 154: {
          shift = 34;
          break;
        }
        case 155: {
          shift = 88;
          break;
        }
        case 156: {
          shift = 9;
          break;
        }
        case 157: {
          shift = 229;
          break;
        }
        case 158: {
          shift = 17;
          break;
        }
        case 159: {
          shift = 113;
          break;
        }
        case 160: {
          shift = 200;
          break;
        }
        case 161: {
          shift = 112;
          break;
        }
        case 162: {
          shift = 230;
          break;
        }
        case 163: {
          shift = 12;
          break;
        }
        case 164: {
          shift = 123;
          break;
        }
        case 165: {
          shift = 25;
          break;
        }
        case 166: {
          shift = 71;
          break;
        }
        case 167: {
          shift = 107;
          break;
        }
        case 168: {
          shift = 176;
          break;
        }
        case 169: {
          shift = 36;
          break;
        }
        case 170: {
          shift = 51;
          break;
        }
        case 171: {
          shift = 13;
          break;
        }
        case 172: {
          shift = 164;
          break;
        }
        case 173: {
          shift = 102;
          break;
        }
        case 174: {
          shift = 43;
          break;
        }
        case 175: {
          shift = 1;
          break;
        }
        case 176: {
          shift = 145;
          break;
        }
        case 177: {
          shift = 121;
          break;
        }
        case 178: {
          shift = 48;
          break;
        }
        case 179: {
          shift = 174;
          break;
        }
        case 180: {
          shift = 181;
          break;
        }
        case 181: {
          shift = 171;
          break;
        }
        case 182: {
          shift = 203;
          break;
        }
        case 183: {
          shift = 18;
          break;
        }
        case 184: {
          shift = 104;
          break;
        }
        case 185: {
          shift = 41;
          break;
        }
        case 186: {
          shift = 70;
          break;
        }
        case 187: {
          shift = 208;
          break;
        }
        case 188: {
          shift = 139;
          break;
        }
        case 189: {
          shift = 187;
          break;
        }
        case 190: {
          shift = 146;
          break;
        }
        case 191: {
          shift = 118;
          break;
        }
        case 192: {
          shift = 8;
          break;
        }
        case 193: {
          shift = 111;
          break;
        }
        case 194: {
          shift = 159;
          break;
        }
        case 195: {
          shift = 196;
          break;
        }
        case 196: {
          shift = 130;
          break;
        }
        case 197: {
          shift = 40;
          break;
        }
        case 198: {
          shift = 10;
          break;
        }
        case 199: {
          shift = 204;
          break;
        }
        case 200: {
          shift = 225;
          break;
        }
        case 201: {
          shift = 125;
          break;
        }
        case 202: {
          shift = 183;
          break;
        }
        case 203: {
          shift = 65;
          break;
        }
        case 204: {
          shift = 86;
          break;
        }
        case 205: {
          shift = 91;
          break;
        }
        case 206: {
          shift = 237;
          break;
        }
        case 207: {
          shift = 69;
          break;
        }
        case 208: {
          shift = 162;
          break;
        }
        case 209: {
          shift = 166;
          break;
        }
        case 210: {
          shift = 127;
          break;
        }
        case 211: {
          shift = 251;
          break;
        }
        case 212: {
          shift = 105;
          break;
        }
        case 213: {
          shift = 66;
          break;
        }
        case 214: {
          shift = 175;
          break;
        }
        case 215: {
          shift = 170;
          break;
        }
        case 216: {
          shift = 100;
          break;
        }
        case 217: {
          shift = 30;
          break;
        }
        case 218: {
          shift = 163;
          break;
        }
        case 219: {
          shift = 72;
          break;
        }
        case 220: {
          shift = 87;
          break;
        }
        case 221: {
          shift = 114;
          break;
        }
        case 222: {
          shift = 172;
          break;
        }
        case 223: {
          shift = 101;
          break;
        }
        case 224: {
          shift = 120;
          break;
        }
        case 225: {
          shift = 35;
          break;
        }
        case 226: {
          shift = 152;
          break;
        }
        case 227: {
          shift = 212;
          break;
        }
        case 228: {
          shift = 158;
          break;
        }
        case 229: {
          shift = 213;
          break;
        }
        case 230: {
          shift = 15;
          break;
        }
        case 231: {
          shift = 190;
          break;
        }
        case 232: {
          shift = 97;
          break;
        }
        case 233: {
          shift = 233;
          break;
        }
        case 234: {
          shift = 182;
          break;
        }
        case 235: {
          shift = 137;
          break;
        }
        case 236: {
          shift = 247;
          break;
        }
        case 237: {
          shift = 58;
          break;
        }
        case 238: {
          shift = 148;
          break;
        }
        case 239: {
          shift = 122;
          break;
        }
        case 240: {
          shift = 99;
          break;
        }
        case 241: {
          shift = 93;
          break;
        }
        case 242: {
          shift = 11;
          break;
        }
        case 243: {
          shift = 140;
          break;
        }
        case 244: {
          shift = 168;
          break;
        }
        case 245: {
          shift = 232;
          break;
        }
        case 246: {
          shift = 133;
          break;
        }
        case 247: {
          shift = 14;
          break;
        }
        case 248: {
          shift = 191;
          break;
        }
        case 249: {
          shift = 193;
          break;
        }
        case 250: {
          shift = 109;
          break;
        }
        case 251: {
          shift = 160;
          break;
        }
        case 252: {
          shift = 207;
          break;
        }
        case 253: {
          shift = 0;
          break;
        }
        case 254: {
          shift = 198;
          break;
        }
        default: {
          shift = 235;
          break;
        }
      }
      final int base = shift;
      // Two 8-bit running keys come from salt ^ key: the even key from bits 0 to 7, the odd key
      // from bits 8 to 15, each minus the offset modulo 256. For salt ^ key = 0x1234 and an offset
      // of 0x30, the even key is 0x34 - 0x30 = 4 and the odd key 0x12 - 0x30 = -30, corrected to
      // 226.
      int evenKey = (salt ^ key) & 0xFF;
      if ((evenKey -= base) < 0) {
        evenKey += 256;
      }
      int oddKey = ((salt ^ key) & 0xFFFF) >>> 8;
      if ((oddKey -= base) < 0) {
        oddKey += 256;
      }
      // Characters alternate between the two keys, and only the low 8 bits of each char change.
      // After each XOR, the key is rotated right by 3 within 8 bits and XORed with the decoded
      // char. For example, key 4 rotates to 0x80, and a decoded 0x41 then makes it 0xC1, so each
      // output depends on earlier chars of the same parity.
      for (int i = 0; i < charArray.length; ++i) {
        if (i % 2 == 0) {
          charArray[i] ^= (char) evenKey;
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xFF;
        }
        else {
          charArray[i] ^= (char) oddKey;
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xFF;
        }
      }
      // The decoded text is interned before caching, so equal strings share one instance.
      MachineIdProvider.internedStrings[slot] = new String(charArray).intern();
    }
    return MachineIdProvider.internedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // At call sites T is inferred as RuntimeException, so the unchecked cast lets checked
    // throwables leave undeclared. The method never returns; its RuntimeException return type lets
    // callers write throw sneakyThrow(t) so the compiler sees every path end.
    throw (T) thrown;
  }
}
