package com.jetbrains.codeWithMe.model;

public class ArgPacker {
    private static final Object[] cache;
    private static final String[] decryptedStrings;

    // Decodes the encoded string at the index packed into the key, caches it and returns that index.
    private static int decryptString(long key, long salt) {
        // The salt is copied into bits 48 to 63 and also XORed into the low bits, so the same key
        // with a different salt picks a different index and different key values.
        long mixed = key ^ (salt << 48 | salt);
        // The top 18 bits are the index, so it can be up to 262143. It must be within both arrays,
        // or an ArrayIndexOutOfBoundsException is thrown before any caching happens.
        int index = (int) (mixed >>> 46);
        // Once a slot is filled, later calls with any key that maps to this index return
        // immediately, even if their offset or key values differ.
        if (decryptedStrings[index] != null) {
            return index;
        }
        Object encoded = cache[index];
        // Null or non-String entries are returned without decoding, and their slot in
        // decryptedStrings stays null, so every call repeats this check.
        if (!(encoded instanceof String)) {
            return index;
        }
        int offset;
        // Bits 42 to 47 choose one of 64 offsets, each below 64. Selector 63 falls to the default
        // case.
        switch ((int) (mixed >>> 42 & 0x3fL)) {
            case 0:
                offset = 18;
                break;
            case 1:
                offset = 4;
                break;
            case 2:
                offset = 11;
                break;
            case 3:
                offset = 25;
                break;
            case 4:
                offset = 50;
                break;
            case 5:
                offset = 37;
                break;
            case 6:
                offset = 61;
                break;
            case 7:
                offset = 63;
                break;
            case 8:
                offset = 30;
                break;
            case 9:
                offset = 7;
                break;
            case 10:
                offset = 33;
                break;
            case 11:
                offset = 28;
                break;
            case 12:
                offset = 8;
                break;
            case 13:
                offset = 10;
                break;
            case 14:
                offset = 49;
                break;
            case 15:
                offset = 23;
                break;
            case 16:
                offset = 46;
                break;
            case 17:
                offset = 59;
                break;
            case 18:
                offset = 39;
                break;
            case 19:
                offset = 20;
                break;
            case 20:
                offset = 35;
                break;
            case 21:
                offset = 41;
                break;
            case 22:
                offset = 14;
                break;
            case 23:
                offset = 60;
                break;
            case 24:
                offset = 62;
                break;
            case 25:
                offset = 48;
                break;
            case 26:
                offset = 34;
                break;
            case 27:
                offset = 47;
                break;
            case 28:
                offset = 58;
                break;
            case 29:
                offset = 24;
                break;
            case 30:
                offset = 13;
                break;
            case 31:
                offset = 16;
                break;
            case 32:
                offset = 2;
                break;
            case 33:
                offset = 43;
                break;
            case 34:
                offset = 44;
                break;
            case 35:
                offset = 26;
                break;
            case 36:
                offset = 29;
                break;
            case 37:
                offset = 27;
                break;
            case 38:
                offset = 56;
                break;
            case 39:
                offset = 0;
                break;
            case 40:
                offset = 12;
                break;
            case 41:
                offset = 22;
                break;
            case 42:
                offset = 45;
                break;
            case 43:
                offset = 19;
                break;
            case 44:
                offset = 52;
                break;
            case 45:
                offset = 36;
                break;
            case 46:
                offset = 53;
                break;
            case 47:
                offset = 38;
                break;
            case 48:
                offset = 17;
                break;
            case 49:
                offset = 42;
                break;
            case 50:
                offset = 32;
                break;
            case 51:
                offset = 15;
                break;
            case 52:
                offset = 55;
                break;
            case 53:
                offset = 1;
                break;
            case 54:
                offset = 6;
                break;
            case 55:
                offset = 21;
                break;
            case 56:
                offset = 54;
                break;
            case 57:
                offset = 40;
                break;
            case 58:
                offset = 57;
                break;
            case 59:
                offset = 3;
                break;
            case 60:
                offset = 5;
                break;
            case 61:
                offset = 51;
                break;
            case 62:
                offset = 9;
                break;
            default:
                offset = 31;
                break;
        }
        int shift = offset;
        // Six 7-bit key values taken from the mixed key, each shifted down by the offset modulo 128.
        int[] keyParts = new int[6];
        for (int part = 0; part < 6; part++) {
            // Part 0 reads bits 35 to 41 and part 5 reads bits 0 to 6. For example, a 7-bit value
            // of 5 with offset 18 gives 5 - 18 + 128 = 115. Every part stays in the range 0 to
            // 127.
            int value = (int) (mixed >>> 7 * (5 - part) & 0x7fL) - shift;
            if (value < 0) {
                value += 128;
            }
            keyParts[part] = value;
        }
        char[] chars = ((String) encoded).toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int keyPart = keyParts[pos % keyParts.length];
            // A zero key value stops decoding at that point, and the remaining characters are kept
            // as they were. The values repeat every six characters, so a zero in slot p ends
            // decoding at the first position whose remainder mod 6 is p.
            if (keyPart == 0) {
                break;
            }
            // The key value is below 128, so only the low seven bits of each char can change.
            chars[pos] ^= keyPart;
        }
        // Storing the result here is what lets later calls return early at the cache check.
        decryptedStrings[index] = new String(chars);
        return index;
    }
}
