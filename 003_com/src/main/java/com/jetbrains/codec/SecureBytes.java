/*
 * Holds a byte array whose first byte, once checked, is a count from 0 to 7 of low bits in the
 * last byte that hashing and equality ignore. The two constructors validate that layout when
 * FlowState.current() returns a token; one keeps the caller's array and the other stores whatever
 * a method resolved by ArgPacker returns. encodeHex, toString and the field reads in hashCode and
 * contentEquals all go through ArgPacker lookups keyed by a long, so most behaviour depends on
 * that long and its sign. toShifted and toPlain wrap the same array in other Marker subclasses,
 * and every method rethrows failures unchecked through sneakyThrow.
 */
package com.jetbrains.codec;

import com.jetbrains.codeWithMe.model.ArgPacker;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Abstract Marker subtype; subclasses supply the methods that ArgPacker resolves by id, while this
 * class holds the shared array and the equality, hash and text logic.
 */
public abstract class SecureBytes extends Marker implements TypedNotification, StateOwner {
  /**
   * Built once in the static initializer from this class, a long derived by XOR of two constants,
   * and the number 3.
   */
  static final ReflectionSource factory;
  /**
   * The sixteen digits 0 to 9 and A to F in ascending order, so a nibble value is its own index.
   */
  private static final char[] hexDigits;
  /**
   * Set by either constructor; the first stores the passed reference itself, with no copy made in
   * this class.
   */
  byte[] bytes;

  /**
   * Validation runs only when a flow token exists and copy is true; copy decides checking, not
   * whether the array is duplicated.
   */
  SecureBytes(final byte[] bytes, final boolean copy, long l) {
    try {
      String flag = FlowState.current();
      // without a flow token the contents are left unset
      if (flag == null) {
        return;
      }
      if (copy) {
        // A null array is rejected before any length is read.
        if (bytes == null) {
          throw new NullPointerException(decryptString(691787460 - (char) -13479, 691787460 - 31423, (int) l));
        }
        int type;
        // A negative key treats the array length as the type; otherwise the first byte is the
        // type, read unsigned, so 0xFF gives 255.
        if (l < 0) {
          type = bytes.length;
        } else {
          if (bytes.length < 1) {
            throw new IllegalArgumentException(decryptString(691787460 - (char) -13480, 691787460 - (char) -15832, (int) l));
          }
          type = bytes[0] & 0xff;
        }
        // Type 0 means no padding bits, so no further length rules apply.
        if (type > 0) {
          // A non-positive key with a nonzero type allows at most two bytes.
          if (l <= 0) {
            if (bytes.length > 2) {
              throw new IllegalArgumentException(decryptString(691787460 - (char) -13482, -691787460 - -(char) -32427, (int) l));
            }
          } else {
            // A positive key needs the type byte plus at least one content byte, and a type of at
            // most 7. Example: {3, 0xAF} passes, {9, 0x00} fails on the type, {3} fails on length.
            if (bytes.length < 2) {
              throw new IllegalArgumentException(decryptString(691787460 - (char) -13481, -691787460 - -(char) -30003, (int) l));
            }
            if (type > 7) {
              throw new IllegalArgumentException(decryptString(691787460 - (char) -13482, -691787460 - -(char) -32427, (int) l));
            }
          }
        }
      }
      this.bytes = bytes;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Checks the array and the separate type argument, then stores the array returned by the method
   * that ArgPacker resolves, called with the bytes, a derived key and the type as a byte.
   */
  SecureBytes(byte[] bytes, int type, long l) {
    try {
      // The derived key goes to the resolved method as its second argument; the raw l selects the
      // method.
      long key = l ^ 0x33299214d147L;
      String flag = FlowState.current();
      // Without a token, a null array still fails with a NullPointerException at the length read
      // below.
      if (flag != null && bytes == null) {
        throw new NullPointerException(decryptString(-371452380 + -(char) -15811, 371452380 + (char) -4450, (int) l));
      }
      int len = bytes.length;
      if (flag != null) {
        // An empty array with a nonzero type is refused only for a positive key.
        if (len == 0 && type != 0 && l > 0) {
          throw new IllegalArgumentException(decryptString(-371452380 + -(char) -15810, -371452380 + -(char) -6351, (int) l));
        }
        // With a token, a negative type is always refused; a type above 7 is refused when the
        // array is empty or the key is non-negative, so type 8 with four bytes and l = -1 passes
        // this check.
        if (type < 0 || (type > 7 && (len == 0 || l >= 0))) {
          throw new IllegalArgumentException(decryptString(-371452380 + -(char) -15809, -371452380 + -(char) -12877, (int) l));
        }
      }
      // The cast keeps only the low 8 bits of type, which is why negative values are refused
      // first.
      Object[] args = ArgPacker.packArgs(bytes, key, (byte) type);
      Method method = ArgPacker.resolveMethod(-8252168364164542933L, l);
      try {
        this.bytes = (byte[]) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwrapping the reflective wrapper makes callers see the called method's own exception.
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String encodeHex(long l) throws IllegalAccessException {
    try {
      long key = l ^ 0x207a17d9693dL;
      long errorKey = l ^ 0x7ec48841d663L;
      String flag = FlowState.current();
      byte[] bytes;
      try {
        Object[] args = ArgPacker.packArgs(key);
        Method method = ArgPacker.resolveMethod(7018362996141946623L, l);
        try {
          bytes = (byte[]) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IOException e) {
        throw new DecodeException(decryptString(-378136950 - 22158, 378136950 + 27639, (int) l) + e.getMessage(), errorKey, e);
      }
      // Capacity is exact: one '#' plus two characters per byte, so three bytes need 7 chars.
      StringBuffer stringBuffer = new StringBuffer(1 + bytes.length * 2).append('#');
      int k = 0;
      while (k != bytes.length) {
        byte b = bytes[k];
        // The byte is sign-extended before the shift, but masking with 15 still gives the high
        // nibble: (byte) 0xA7 is 0xFFFFFFA7 as an int, >>> 4 gives 0x0FFFFFFA, and & 15 gives 10.
        stringBuffer.append(((char[]) ArgPacker.resolveField(7018521436295309055L, l).get(null))[b >>> 4 & 15]);
        // With a positive key both nibbles are appended and k moves to the next byte.
        if (l > 0) {
          stringBuffer.append(((char[]) ArgPacker.resolveField(7018521436295309055L, l).get(null))[b & 15]);
          if (flag == null) break;
          k++;
        } else if (flag == null) {
          // never leaves while the key is negative
          while (l < 0) {
          }
          break;
        }
      }
      return stringBuffer.toString();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String toString() {
    try {
      long l = 1672009326673L;
      Object[] args = ArgPacker.packArgs(l ^ 0x6d4c5d0fc44dL);
      Method method = ArgPacker.resolveMethod(-6544901968521085008L, l);
      try {
        return (String) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public int hashCode() {
    try {
      long l = 6566707700550L;
      long key = l ^ 0x4b2c29471264L;
      String flag = FlowState.current();
      int type;
      // The array is read through a field resolved by id rather than by direct access.
      byte[] bytes = (byte[]) ArgPacker.resolveField(-6467961841835761574L, l).get(this);
      if (flag == null) {
        type = bytes.length & 2;
      } else if (bytes.length < 2) {
        return 1;
      } else {
        type = bytes[0] & 0xff;
      }
      int last = bytes.length - 1;
      // The shift binds tighter than &, so this clears the low type bits of the last byte: last
      // 0xAF with type 3 gives 0xAF & 0x7F8 = 0xA8.
      byte b = (byte) (bytes[last] & 255 << type);
      // The resolved method gets the array with bounds 0 and last, so the unmasked last byte is
      // kept out of the hash.
      Object[] args = ArgPacker.packArgs(bytes, 0, last, key);
      Method method = ArgPacker.resolveMethod(-6467940395829841679L, l);
      int collectionHashCode;
      try {
        collectionHashCode = (Integer) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // b is sign-extended before the XOR: (byte) 0xA8 is -88, so the hash is collectionHashCode *
      // 257 ^ 0xFFFFFFA8.
      return collectionHashCode * 257 ^ b;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  boolean contentEquals(long l, Marker other) {
    try {
      String flag = FlowState.current();
      // A null other also fails instanceof, so it compares unequal rather than throwing.
      if (flag != null && !(other instanceof SecureBytes)) return false;
      SecureBytes bytes2 = (SecureBytes) other;
      byte[] bytes1 = (byte[]) ArgPacker.resolveField(2387513539636340549L, l).get(this);
      byte[] bytes2b = (byte[]) ArgPacker.resolveField(2387513539636340549L, l).get(bytes2);
      int len = bytes1.length;
      int last;
      if (flag == null) {
        last = bytes2b.length - len;
      } else if (l >= 0) {
        // With a non-negative key, differing lengths are unequal at once, and a one-byte pair
        // counts as equal without comparing that byte.
        if (bytes2b.length != len) return false;
        if (len == 1) return true;
        last = len - 1;
      } else {
        if (bytes2b.length == len) return true;
        last = len - 1;
      }
      // Every byte before the last, including the type byte at index 0, must match exactly.
      for (int i = 0; i < last; i++) {
        if (flag == null) {
          return (bytes1[i] & 1) != 0;
        }
        if (bytes1[i] != bytes2b[i]) {
          return false;
        }
      }
      // The type comes from this array only, and the same mask is applied to both last bytes.
      int type = bytes1[0] & 0xff;
      byte lastByte = bytes1[last];
      int mask = 255;
      if (l < 0) {
        if (flag != null) {
          return false;
        }
      } else {
        // Shifting 255 left by the type drops the padding bits: type 3 gives mask 0x7F8.
        mask <<= type;
      }
      byte b1 = (byte) (lastByte & mask);
      byte b2 = (byte) (bytes2b[last] & 255 << type);
      if (flag == null) {
        return (b1 & 1) != 0;
      }
      // Example: {3, 0xAF} and {3, 0xA8} agree on the type byte, and both last bytes mask to 0xA8,
      // so they are equal.
      return b1 == b2;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  Marker toShifted(long l) {
    try {
      long key = l ^ 0x1711ae767bf1L;
      // key << 56 >>> 56 keeps only the lowest 8 bits, so for key 0x1234 the byte argument is 0x34
      // and key >>> 8 gives 0x12.
      return new ShiftedBytes(key >>> 8, (byte) (int) (key << 56 >>> 56), (byte[]) ArgPacker.resolveField(4756084968986494054L, l).get(this), false);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  Marker toPlain(long l) {
    try {
      return new PlainBytes(l ^ 0x4f17dceb164bL, (byte[]) ArgPacker.resolveField(1067659835990968502L, l).get(this), false);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The cast to GenT is unchecked and erased, so any Throwable is thrown unchanged without a
   * throws clause; the RuntimeException return type only lets callers write throw sneakyThrow(t),
   * and the method never returns.
   */
  private static <GenT extends Throwable> RuntimeException sneakyThrow(Throwable t) throws GenT {
    throw (GenT) t;
  }

  /**
   * Picks a slot from the low 16 bits of n ^ key ^ a constant and returns the cached string if
   * that slot is filled; otherwise it transforms the stored chars, interns the result and caches
   * it, so each slot is computed at most once.
   */
  private static String decryptString(int n, int n2, int key) {
    int m = (n ^ key ^ 0xffffdbe7) & 0xffff;
    String s;
    if ((s = decryptedStrings[m]) == null) {
      char[] chars = encryptedStrings[m].toCharArray();
      // The first char, cut to 0..255, picks an offset that is subtracted from both starting keys.
      int offset = keyByte(chars[0] & 0xff);
      int mixed = n2 ^ key;
      // The low and high bytes of n2 ^ key start two separate 8-bit keys, wrapped back into 0..255
      // when the subtraction goes negative.
      int p1 = (mixed & 0xff) - offset;
      if (p1 < 0) p1 += 256;
      int p2 = ((mixed & 0xffff) >>> 8) - offset;
      if (p2 < 0) p2 += 256;
      int p = 0;
      while (true) {
        if (p >= chars.length)
          break;
        // Even positions use the first key and odd positions the second; after each char, its key
        // is rotated right by 3 within 8 bits and XORed with the new char.
        switch (p % 2) {
          case 0:
            chars[p] = (char) (chars[p] ^ p1);
            p1 = ((p1 >>> 3 | p1 << 5) ^ chars[p]) & 0xff;
            break;
          default:
            chars[p] = (char) (chars[p] ^ p2);
            p2 = ((p2 >>> 3 | p2 << 5) ^ chars[p]) & 0xff;
            break;
        }
        p++;
      }
      decryptedStrings[m] = s = new String(chars).intern();
    }
    return s;
  }

  /**
   * Fixed lookup used by decryptString on a value in 0..255; inputs 0 to 254 have their own case,
   * and everything else, 255 included, returns 225.
   */
  private static int keyByte(int n) {
    switch (n) {
      case 0:
        return 127;
      case 1:
        return 227;
      case 2:
        return 210;
      case 3:
        return 215;
      case 4:
        return 244;
      case 5:
        return 50;
      case 6:
        return 254;
      case 7:
        return 3;
      case 8:
        return 163;
      case 9:
        return 193;
      case 10:
        return 212;
      case 11:
        return 118;
      case 12:
        return 96;
      case 13:
        return 207;
      case 14:
        return 76;
      case 15:
        return 172;
      case 16:
        return 72;
      case 17:
        return 146;
      case 18:
        return 109;
      case 19:
        return 5;
      case 20:
        return 115;
      case 21:
        return 40;
      case 22:
        return 236;
      case 23:
        return 83;
      case 24:
        return 241;
      case 25:
        return 194;
      case 26:
        return 240;
      case 27:
        return 58;
      case 28:
        return 149;
      case 29:
        return 104;
      case 30:
        return 8;
      case 31:
        return 164;
      case 32:
        return 184;
      case 33:
        return 130;
      case 34:
        return 230;
      case 35:
        return 197;
      case 36:
        return 243;
      case 37:
        return 85;
      case 38:
        return 121;
      case 39:
        return 138;
      case 40:
        return 94;
      case 41:
        return 123;
      case 42:
        return 37;
      case 43:
        return 139;
      case 44:
        return 151;
      case 45:
        return 129;
      case 46:
        return 145;
      case 47:
        return 223;
      case 48:
        return 59;
      case 49:
        return 178;
      case 50:
        return 39;
      case 51:
        return 187;
      case 52:
        return 13;
      case 53:
        return 252;
      case 54:
        return 81;
      case 55:
        return 24;
      case 56:
        return 99;
      case 57:
        return 171;
      case 58:
        return 1;
      case 59:
        return 238;
      case 60:
        return 156;
      case 61:
        return 65;
      case 62:
        return 159;
      case 63:
        return 154;
      case 64:
        return 49;
      case 65:
        return 46;
      case 66:
        return 142;
      case 67:
        return 136;
      case 68:
        return 199;
      case 69:
        return 91;
      case 70:
        return 84;
      case 71:
        return 0;
      case 72:
        return 111;
      case 73:
        return 73;
      case 74:
        return 60;
      case 75:
        return 209;
      case 76:
        return 239;
      case 77:
        return 188;
      case 78:
        return 157;
      case 79:
        return 34;
      case 80:
        return 181;
      case 81:
        return 6;
      case 82:
        return 55;
      case 83:
        return 120;
      case 84:
        return 30;
      case 85:
        return 153;
      case 86:
        return 33;
      case 87:
        return 47;
      case 88:
        return 88;
      case 89:
        return 228;
      case 90:
        return 183;
      case 91:
        return 143;
      case 92:
        return 51;
      case 93:
        return 93;
      case 94:
        return 98;
      case 95:
        return 66;
      case 96:
        return 54;
      case 97:
        return 232;
      case 98:
        return 108;
      case 99:
        return 213;
      case 100:
        return 2;
      case 101:
        return 255;
      case 102:
        return 117;
      case 103:
        return 221;
      case 104:
        return 86;
      case 105:
        return 173;
      case 106:
        return 92;
      case 107:
        return 189;
      case 108:
        return 175;
      case 109:
        return 38;
      case 110:
        return 253;
      case 111:
        return 195;
      case 112:
        return 77;
      case 113:
        return 220;
      case 114:
        return 119;
      case 115:
        return 62;
      case 116:
        return 186;
      case 117:
        return 68;
      case 118:
        return 16;
      case 119:
        return 12;
      case 120:
        return 169;
      case 121:
        return 89;
      case 122:
        return 205;
      case 123:
        return 201;
      case 124:
        return 200;
      case 125:
        return 246;
      case 126:
        return 20;
      case 127:
        return 148;
      case 128:
        return 9;
      case 129:
        return 242;
      case 130:
        return 128;
      case 131:
        return 28;
      case 132:
        return 204;
      case 133:
        return 135;
      case 134:
        return 26;
      case 135:
        return 161;
      case 136:
        return 152;
      case 137:
        return 131;
      case 138:
        return 67;
      case 139:
        return 32;
      case 140:
        return 78;
      case 141:
        return 174;
      case 142:
        return 116;
      case 143:
        return 31;
      case 144:
        return 250;
      case 145:
        return 7;
      case 146:
        return 14;
      case 147:
        return 103;
      case 148:
        return 234;
      case 149:
        return 48;
      case 150:
        return 141;
      case 151:
        return 192;
      case 152:
        return 102;
      case 153:
        return 155;
      case 154:
        return 112;
      case 155:
        return 229;
      case 156:
        return 126;
      case 157:
        return 35;
      case 158:
        return 208;
      case 159:
        return 41;
      case 160:
        return 45;
      case 161:
        return 17;
      case 162:
        return 74;
      case 163:
        return 231;
      case 164:
        return 4;
      case 165:
        return 42;
      case 166:
        return 144;
      case 167:
        return 95;
      case 168:
        return 97;
      case 169:
        return 235;
      case 170:
        return 218;
      case 171:
        return 133;
      case 172:
        return 137;
      case 173:
        return 190;
      case 174:
        return 237;
      case 175:
        return 166;
      case 176:
        return 124;
      case 177:
        return 90;
      case 178:
        return 70;
      case 179:
        return 23;
      case 180:
        return 56;
      case 181:
        return 100;
      case 182:
        return 11;
      case 183:
        return 177;
      case 184:
        return 122;
      case 185:
        return 182;
      case 186:
        return 63;
      case 187:
        return 110;
      case 188:
        return 165;
      case 189:
        return 57;
      case 190:
        return 191;
      case 191:
        return 82;
      case 192:
        return 75;
      case 193:
        return 80;
      case 194:
        return 198;
      case 195:
        return 87;
      case 196:
        return 219;
      case 197:
        return 114;
      case 198:
        return 222;
      case 199:
        return 170;
      case 200:
        return 206;
      case 201:
        return 251;
      case 202:
        return 15;
      case 203:
        return 245;
      case 204:
        return 216;
      case 205:
        return 176;
      case 206:
        return 211;
      case 207:
        return 25;
      case 208:
        return 150;
      case 209:
        return 19;
      case 210:
        return 168;
      case 211:
        return 217;
      case 212:
        return 69;
      case 213:
        return 44;
      case 214:
        return 203;
      case 215:
        return 160;
      case 216:
        return 248;
      case 217:
        return 101;
      case 218:
        return 125;
      case 219:
        return 27;
      case 220:
        return 162;
      case 221:
        return 113;
      case 222:
        return 53;
      case 223:
        return 36;
      case 224:
        return 134;
      case 225:
        return 249;
      case 226:
        return 61;
      case 227:
        return 29;
      case 228:
        return 106;
      case 229:
        return 224;
      case 230:
        return 167;
      case 231:
        return 247;
      case 232:
        return 10;
      case 233:
        return 185;
      case 234:
        return 140;
      case 235:
        return 43;
      case 236:
        return 64;
      case 237:
        return 179;
      case 238:
        return 233;
      case 239:
        return 226;
      case 240:
        return 71;
      case 241:
        return 132;
      case 242:
        return 202;
      case 243:
        return 214;
      case 244:
        return 147;
      case 245:
        return 18;
      case 246:
        return 52;
      case 247:
        return 21;
      case 248:
        return 105;
      case 249:
        return 180;
      case 250:
        return 107;
      case 251:
        return 158;
      case 252:
        return 79;
      case 253:
        return 22;
      case 254:
        return 196;
      default:
        return 225;
    }
  }

  static {
    // Combined into a single long that is passed to ReflectionFactory below.
    long cipher = 0x1D7796C134B5L ^ 0x78F6CEE50A42L;

    String[] encoded = new String[8];
    int offset = 0;

    // unpacks the length-prefixed chunks of two packed string blocks
    String base = "";
    int baseLength = "".length();
    char inc = '\u0015';
    int i = -1;
    int xorKey = 102;
    boolean lastBlock = false;
    while (true) {
      if (base.isEmpty()) break;
      i++;
      // Each chunk is inc chars long, and the char just before it holds that length.
      String substring = base.substring(i, i + inc);
      char[] chars = substring.toCharArray();
      int j = 0;
      do {
        // Chars are XORed with one of seven values, each mixed with the block's xorKey, cycling by
        // position modulo 7.
        switch (j % 7) {
          case 0:
            chars[j] = (char) (chars[j] ^ (xorKey ^ 57));
            break;
          case 1:
            chars[j] = (char) (chars[j] ^ (xorKey ^ 39));
            break;
          case 2:
            chars[j] = (char) (chars[j] ^ (xorKey ^ 55));
            break;
          case 3:
            chars[j] = (char) (chars[j] ^ (xorKey ^ 107));
            break;
          case 4:
            chars[j] = (char) (chars[j] ^ (xorKey ^ 113));
            break;
          case 5:
            chars[j] = (char) (chars[j] ^ (xorKey ^ 111));
            break;
          default:
            chars[j] = (char) (chars[j] ^ (xorKey ^ 58));
            break;
        }
        j++;
      } while (j < chars.length);
      encoded[offset++] = new String(chars).intern();

      // After a chunk, the char that follows gives the next chunk's length if the block has any
      // left.
      if ((i += inc) < baseLength) {
        inc = base.charAt(i);
        continue;
      }
      if (lastBlock) {
        break;
      }
      // The second block starts with xorKey 91 and first chunk length '0'; a second exhaustion
      // ends the loop.
      base = "";
      baseLength = "".length();
      inc = '0';
      i = -1;
      xorKey = 91;
      lastBlock = true;
    }
    encryptedStrings = encoded;
    // The cache has the same eight slots as the unpacked array, all empty until decryptString
    // fills them.
    decryptedStrings = new String[8];
    factory = new ReflectionFactory(SecureBytes.class, cipher, 3);

    hexDigits =
        new char[]{
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'A',
            'B',
            'C',
            'D',
            'E',
            'F',
        };
  }

  /**
   * Unpacked chunks, one per slot, that decryptString transforms on first use.
   */
  private static final String[] encryptedStrings;
  /**
   * Results of decryptString, filled lazily and indexed the same way as encryptedStrings.
   */
  private static final String[] decryptedStrings;
}
