package com.jetbrains.codeWithMe.model;

/**
 * Static helpers that collect their arguments, in order, into a fresh Object array. Each overload
 * has a distinct sequence of parameter types, so a call site binds to the exact signature and its
 * primitives are boxed without widening. A long stays a Long, and a byte stays a Byte rather than
 * becoming an Integer.
 */
public class ArgPacker {
  private static final String[] encodedNames;
  private static final String[] decodedNames;
  private static final Object[] cache;
  private static final String[] decryptedStrings;

  /**
   * The long in the fifth position is boxed to Long, and a null Object argument becomes a null
   * element.
   */
  public static Object[] packArgs(Object first, Object second, Object third, Object fourth, long fifth, Object sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  /**
   * Same shape as the overload above, except the long comes first. The array positions follow the
   * parameter order exactly.
   */
  public static Object[] packArgs(long first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  /**
   * The boolean is boxed to Boolean at index 5, and the long to Long at index 4.
   */
  public static Object[] pack(Object first, Object second, Object third, Object fourth, long fifth, boolean sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  /**
   * The two ints are boxed to Integer at indexes 2 and 3, and seventh is the last element.
   */
  public static Object[] pack(Object first, Object second, int third, int fourth, long fifth, boolean sixth, Object seventh) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh};
  }

  /**
   * The byte stays a Byte at index 2. Callers that cast it back must expect Byte, not Integer.
   */
  public static Object[] pack(Object first, long second, byte third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, Object second, Object third, Object fourth, int fifth, boolean sixth, Object seventh) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh};
  }

  public static Object[] pack(long first, Object second, Object third, Object fourth, byte fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(Object first, Object second, Object third, long fourth, Object fifth, byte sixth, Object seventh) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh};
  }

  /**
   * The char is boxed to Character at index 3. That is the only difference from the byte/int
   * overload with the same leading types.
   */
  public static Object[] pack(Object first, long second, byte third, char fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, Object second, long third, Object fourth, Object fifth, byte sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  public static Object[] pack(Object first, int second, long third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(boolean first, long second, Object third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, int second, long third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, long second, int third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  /**
   * The char is boxed to Character and the long to Long, giving an array of exactly two elements.
   */
  public static Object[] pack(char first, long second) {
    return new Object[]{first, second};
  }

  public static Object[] pack(Object first, Object second, int third, int fourth, int fifth, int sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  public static Object[] pack(Object first, int second, Object third, int fourth, int fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  /**
   * The byte argument is boxed to Byte, giving an array of exactly two elements.
   */
  public static Object[] pack(Object first, byte second) {
    return new Object[]{first, second};
  }

  public static Object[] pack(Object first, int second, int third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, long second, int third, int fourth, byte fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(long first, Object second, byte third, int fourth, int fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(long first, int second, Object third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, long second, Object third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, long second, Object third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, Object second, Object third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, long second) {
    return new Object[]{first, second};
  }

  public static Object[] pack(long first, Object second, boolean third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, int second, int third, long fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, Object second, int third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, long second, byte third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(boolean first, boolean second, long third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, Object second, Object third, long fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, int second, int third, long fourth, Object fifth, byte sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  /**
   * This is the longest form, and the eight elements keep the parameter order. Index 5 is a Byte
   * and index 6 is an Integer.
   */
  public static Object[] pack(int first, Object second, long third, Object fourth, Object fifth, byte sixth, int seventh, Object eighth) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh, eighth};
  }

  public static Object[] pack(long first, int second, Object third, Object fourth, Object fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(int first, int second, Object third, long fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, int second, long third, Object fourth, Object fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(int first, long second, Object third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, int second, Object third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, long second, Object third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, long second, int third, int fourth, Object fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(int first, Object second, long third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(int first, long second, int third, int fourth, byte fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(long first, byte second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, int second, int third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, boolean second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(long first, byte second, boolean third, int fourth, Object fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(long first, boolean second, Object third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, long second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(int first, Object second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(long first, Object second, Object third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, int second, byte third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(boolean first, int second, Object third, long fourth, int fifth, int sixth, byte seventh) {
    return new Object[]{first, second, third, fourth, fifth, sixth, seventh};
  }

  public static Object[] pack(long first, boolean second, byte third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, int second, byte third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(Object first, boolean second, long third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, Object second, byte third, boolean fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, Object second, byte third, int fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(Object first, long second, int third, byte fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, byte second, byte third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(Object first, long second, int third) {
    return new Object[]{first, second, third};
  }

  /**
   * Three longs and a byte; the byte is boxed to Byte at index 2, and the other three elements are
   * Long.
   */
  public static Object[] pack(long first, long second, byte third, long fourth) {
    return new Object[]{first, second, third, fourth};
  }

  /**
   * All three ints are boxed to Integer.
   */
  public static Object[] pack(int first, int second, int third) {
    return new Object[]{first, second, third};
  }

  public static Object[] pack(Object first, int second, long third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  public static Object[] pack(long first, Object second, int third, long fourth, byte fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(long first, Object second, int third, byte fourth, int fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(Object first, int second, long third, int fourth, Object fifth) {
    return new Object[]{first, second, third, fourth, fifth};
  }

  public static Object[] pack(Object first, int second, long third, int fourth, Object fifth, int sixth) {
    return new Object[]{first, second, third, fourth, fifth, sixth};
  }

  public static Object[] pack(Object first, long second, char third) {
    return new Object[]{first, second, third};
  }

  /**
   * The leading int is boxed to Integer, and the three Object arguments are stored as given,
   * including null.
   */
  public static Object[] pack(int first, Object second, Object third, Object fourth) {
    return new Object[]{first, second, third, fourth};
  }

  // Decodes the entry selected by id with the given key, caching the interned result.
  private static String decodeString(int id, int key) {
    // The slot is the low 16 bits of id XORed with a fixed mask, so only those 16 bits of id
    // matter and the slot always falls in 0..65535. For example, id 0xf09c gives slot 0. Both name
    // arrays must be at least as long as the highest slot any caller can reach.
    int slot = (id ^ 0xfffff09c) & '\uffff';
    // Each slot is decoded at most once per stored result. Later calls with the same id return the
    // cached string, whatever key they pass.
    if (decodedNames[slot] == null) {
      // An entry must be non-empty, because chars[0] is read unconditionally and an empty string
      // would throw ArrayIndexOutOfBoundsException. Decoding works on a copy of the chars, so
      // encodedNames keeps the encoded form.
      char[] chars = encodedNames[slot].toCharArray();
      int seed = 0;
      // The seed comes from the low byte of the still-encoded first char, so any bits above 8 in
      // that char are ignored here. Every case maps to a value in 0..255, and 255 is handled by
      // the default branch.
      switch (chars[0] & 255) {
        case 0: seed = 157; break;
        case 1: seed = 42; break;
        case 2: seed = 3; break;
        case 3: seed = 101; break;
        case 4: seed = 39; break;
        case 5: seed = 137; break;
        case 6: seed = 86; break;
        case 7: seed = 103; break;
        case 8: seed = 116; break;
        case 9: seed = 84; break;
        case 10: seed = 227; break;
        case 11: seed = 37; break;
        case 12: seed = 143; break;
        case 13: seed = 174; break;
        case 14: seed = 99; break;
        case 15: seed = 8; break;
        case 16: seed = 73; break;
        case 17: seed = 70; break;
        case 18: seed = 175; break;
        case 19: seed = 20; break;
        case 20: seed = 68; break;
        case 21: seed = 220; break;
        case 22: seed = 89; break;
        case 23: seed = 242; break;
        case 24: seed = 57; break;
        case 25: seed = 81; break;
        case 26: seed = 211; break;
        case 27: seed = 110; break;
        case 28: seed = 67; break;
        case 29: seed = 231; break;
        case 30: seed = 240; break;
        case 31: seed = 16; break;
        case 32: seed = 12; break;
        case 33: seed = 5; break;
        case 34: seed = 178; break;
        case 35: seed = 250; break;
        case 36: seed = 139; break;
        case 37: seed = 216; break;
        case 38: seed = 221; break;
        case 39: seed = 22; break;
        case 40: seed = 207; break;
        case 41: seed = 149; break;
        case 42: seed = 97; break;
        case 43: seed = 28; break;
        case 44: seed = 239; break;
        case 45: seed = 4; break;
        case 46: seed = 202; break;
        case 47: seed = 198; break;
        case 48: seed = 92; break;
        case 49: seed = 229; break;
        case 50: seed = 13; break;
        case 51: seed = 27; break;
        case 52: seed = 83; break;
        case 53: seed = 193; break;
        case 54: seed = 87; break;
        case 55: seed = 119; break;
        case 56: seed = 63; break;
        case 57: seed = 125; break;
        case 58: seed = 10; break;
        case 59: seed = 151; break;
        case 60: seed = 188; break;
        case 61: seed = 31; break;
        case 62: seed = 130; break;
        case 63: seed = 222; break;
        case 64: seed = 113; break;
        case 65: seed = 196; break;
        case 66: seed = 224; break;
        case 67: seed = 181; break;
        case 68: seed = 173; break;
        case 69: seed = 9; break;
        case 70: seed = 183; break;
        case 71: seed = 233; break;
        case 72: seed = 65; break;
        case 73: seed = 32; break;
        case 74: seed = 117; break;
        case 75: seed = 251; break;
        case 76: seed = 145; break;
        case 77: seed = 185; break;
        case 78: seed = 78; break;
        case 79: seed = 124; break;
        case 80: seed = 215; break;
        case 81: seed = 24; break;
        case 82: seed = 182; break;
        case 83: seed = 82; break;
        case 84: seed = 249; break;
        case 85: seed = 228; break;
        case 86: seed = 176; break;
        case 87: seed = 122; break;
        case 88: seed = 133; break;
        case 89: seed = 199; break;
        case 90: seed = 111; break;
        case 91: seed = 200; break;
        case 92: seed = 154; break;
        case 93: seed = 171; break;
        case 94: seed = 71; break;
        case 95: seed = 146; break;
        case 96: seed = 201; break;
        case 97: seed = 60; break;
        case 98: seed = 148; break;
        case 99: seed = 17; break;
        case 100: seed = 167; break;
        case 101: seed = 90; break;
        case 102: seed = 18; break;
        case 103: seed = 47; break;
        case 104: seed = 95; break;
        case 105: seed = 112; break;
        case 106: seed = 205; break;
        case 107: seed = 217; break;
        case 108: seed = 48; break;
        case 109: seed = 55; break;
        case 110: seed = 121; break;
        case 111: seed = 45; break;
        case 112: seed = 140; break;
        case 113: seed = 158; break;
        case 114: seed = 254; break;
        case 115: seed = 79; break;
        case 116: seed = 172; break;
        case 117: seed = 41; break;
        case 118: seed = 135; break;
        case 119: seed = 132; break;
        case 120: seed = 226; break;
        case 121: seed = 53; break;
        case 122: seed = 25; break;
        case 123: seed = 252; break;
        case 124: seed = 190; break;
        case 125: seed = 33; break;
        case 126: seed = 134; break;
        case 127: seed = 50; break;
        case 128: seed = 105; break;
        case 129: seed = 107; break;
        case 130: seed = 136; break;
        case 131: seed = 189; break;
        case 132: seed = 138; break;
        case 133: seed = 128; break;
        case 134: seed = 160; break;
        case 135: seed = 253; break;
        case 136: seed = 30; break;
        case 137: seed = 184; break;
        case 138: seed = 36; break;
        case 139: seed = 74; break;
        case 140: seed = 120; break;
        case 141: seed = 129; break;
        case 142: seed = 88; break;
        case 143: seed = 161; break;
        case 144: seed = 62; break;
        case 145: seed = 15; break;
        case 146: seed = 197; break;
        case 147: seed = 94; break;
        case 148: seed = 142; break;
        case 149: seed = 141; break;
        case 150: seed = 219; break;
        case 151: seed = 209; break;
        case 152: seed = 213; break;
        case 153: seed = 147; break;
        case 154: seed = 169; break;
        case 155: seed = 6; break;
        case 156: seed = 44; break;
        case 157: seed = 2; break;
        case 158: seed = 52; break;
        case 159: seed = 11; break;
        case 160: seed = 153; break;
        case 161: seed = 156; break;
        case 162: seed = 43; break;
        case 163: seed = 208; break;
        case 164: seed = 35; break;
        case 165: seed = 166; break;
        case 166: seed = 245; break;
        case 167: seed = 54; break;
        case 168: seed = 164; break;
        case 169: seed = 203; break;
        case 170: seed = 191; break;
        case 171: seed = 247; break;
        case 172: seed = 165; break;
        case 173: seed = 26; break;
        case 174: seed = 212; break;
        case 175: seed = 170; break;
        case 176: seed = 118; break;
        case 177: seed = 238; break;
        case 178: seed = 236; break;
        case 179: seed = 179; break;
        case 180: seed = 177; break;
        case 181: seed = 126; break;
        case 182: seed = 144; break;
        case 183: seed = 49; break;
        case 184: seed = 234; break;
        case 185: seed = 204; break;
        case 186: seed = 96; break;
        case 187: seed = 241; break;
        case 188: seed = 85; break;
        case 189: seed = 206; break;
        case 190: seed = 255; break;
        case 191: seed = 246; break;
        case 192: seed = 235; break;
        case 193: seed = 223; break;
        case 194: seed = 244; break;
        case 195: seed = 80; break;
        case 196: seed = 210; break;
        case 197: seed = 38; break;
        case 198: seed = 162; break;
        case 199: seed = 237; break;
        case 200: seed = 150; break;
        case 201: seed = 100; break;
        case 202: seed = 104; break;
        case 203: seed = 232; break;
        case 204: seed = 59; break;
        case 205: seed = 56; break;
        case 206: seed = 19; break;
        case 207: seed = 34; break;
        case 208: seed = 14; break;
        case 209: seed = 186; break;
        case 210: seed = 46; break;
        case 211: seed = 29; break;
        case 212: seed = 98; break;
        case 213: seed = 109; break;
        case 214: seed = 58; break;
        case 215: seed = 69; break;
        case 216: seed = 75; break;
        case 217: seed = 248; break;
        case 218: seed = 77; break;
        case 219: seed = 64; break;
        case 220: seed = 243; break;
        case 221: seed = 180; break;
        case 222: seed = 76; break;
        case 223: seed = 163; break;
        case 224: seed = 225; break;
        case 225: seed = 0; break;
        case 226: seed = 214; break;
        case 227: seed = 218; break;
        case 228: seed = 40; break;
        case 229: seed = 159; break;
        case 230: seed = 7; break;
        case 231: seed = 131; break;
        case 232: seed = 155; break;
        case 233: seed = 230; break;
        case 234: seed = 72; break;
        case 235: seed = 23; break;
        case 236: seed = 108; break;
        case 237: seed = 61; break;
        case 238: seed = 114; break;
        case 239: seed = 192; break;
        case 240: seed = 115; break;
        case 241: seed = 91; break;
        case 242: seed = 168; break;
        case 243: seed = 106; break;
        case 244: seed = 1; break;
        case 245: seed = 123; break;
        case 246: seed = 187; break;
        case 247: seed = 93; break;
        case 248: seed = 152; break;
        case 249: seed = 21; break;
        case 250: seed = 195; break;
        case 251: seed = 127; break;
        case 252: seed = 66; break;
        case 253: seed = 51; break;
        case 254: seed = 102; break;
        default: seed = 194;
      }

      // The low byte of key minus the seed is wrapped into 0..255. For example, key 0x1234 with
      // seed 157 gives 52 - 157 = -105, which becomes 151.
      int evenKey = (key & 255) - seed;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // This takes bits 8..15 of key; anything above bit 15 has no effect. For example, key 0x1234
      // gives 0x12 = 18 before the seed is subtracted.
      int oddKey = ((key & '\uffff') >>> 8) - seed;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions are decoded with two independent keys that alternate. Position 0 is
      // decoded as well, even though its raw low byte has already been used to pick the seed.
      for(int pos = 0; pos < chars.length; ++pos) {
        if (pos % 2 == 0) {
          chars[pos] = (char)(chars[pos] ^ evenKey);
          // The next even-position key is the decoded char XORed with the previous key rotated
          // right by 3 within 8 bits, then masked back to 0..255. For example, a key of 0x01
          // rotates to 0x20. Each char therefore depends on every earlier decoded char in the same
          // stream, so the loop must run strictly from left to right.
          evenKey = (chars[pos] ^ (evenKey >>> 3 | evenKey << 5)) & 255;
        } else {
          chars[pos] = (char)(chars[pos] ^ oddKey);
          // This is the same feedback rule as the even stream, applied only to odd positions. The
          // two streams never feed into each other.
          oddKey = (chars[pos] ^ (oddKey >>> 3 | oddKey << 5)) & 255;
        }
      }

      // Interning means equal decoded strings share one instance, so callers comparing them by
      // identity still match.
      decodedNames[slot] = (new String(chars)).intern();
    }

    // The returned value is whatever the first successful decode for this slot produced.
    return decodedNames[slot];
  }
}
