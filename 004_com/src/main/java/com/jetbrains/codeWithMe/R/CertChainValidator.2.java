package com.jetbrains.codeWithMe.R;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

@SuppressWarnings("ALL")
public class CertChainValidator {
  private static final String PROVIDER_NAME;
  private static final String ALGORITHM_NAME;

  // Encrypted string table and the cache of its decoded entries
  private static final String[] encodedStrings;
  private static final String[] decodedCache;

  // Decodes one entry of the encrypted string table and caches the result
  private static String decodeString(final int encoded1, final int encoded2, final int mask) {
    // Only the low 16 bits pick the table slot, so callers must pass values that land inside both
    // encodedStrings and decodedCache, which are indexed in step.
    int index = (encoded1 ^ mask ^ 0xFFFFECCF) & 0xFFFF;
    String decoded = CertChainValidator.decodedCache[index];
    if (decoded == null) {
      // The first char picks the offset, so an empty table entry would throw
      // ArrayIndexOutOfBoundsException here rather than decode to an empty string.
      char[] chars = CertChainValidator.encodedStrings[index].toCharArray();
      int offset;
      // Only the low byte of the first char matters. Every value from 0 to 254 has its own case,
      // and the default arm covers 255 along with anything else.
      switch (chars[0] & 255) {
        case 0:
          offset = 180;
          break;
        case 1:
          offset = 129;
          break;
        case 2:
          offset = 125;
          break;
        case 3:
          offset = 95;
          break;
        case 4:
          offset = 127;
          break;
        case 5:
          offset = 144;
          break;
        case 6:
          offset = 189;
          break;
        case 7:
          offset = 123;
          break;
        case 8:
          offset = 183;
          break;
        case 9:
          offset = 161;
          break;
        case 10:
          offset = 40;
          break;
        case 11:
          offset = 50;
          break;
        case 12:
          offset = 188;
          break;
        case 13:
          offset = 136;
          break;
        case 14:
          offset = 166;
          break;
        case 15:
          offset = 175;
          break;
        case 16:
          offset = 155;
          break;
        case 17:
          offset = 66;
          break;
        case 18:
          offset = 113;
          break;
        case 19:
          offset = 25;
          break;
        case 20:
          offset = 16;
          break;
        case 21:
          offset = 10;
          break;
        case 22:
          offset = 143;
          break;
        case 23:
          offset = 122;
          break;
        case 24:
          offset = 242;
          break;
        case 25:
          offset = 62;
          break;
        case 26:
          offset = 131;
          break;
        case 27:
          offset = 93;
          break;
        case 28:
          offset = 182;
          break;
        case 29:
          offset = 8;
          break;
        case 30:
          offset = 109;
          break;
        case 31:
          offset = 254;
          break;
        case 32:
          offset = 27;
          break;
        case 33:
          offset = 98;
          break;
        case 34:
          offset = 73;
          break;
        case 35:
          offset = 191;
          break;
        case 36:
          offset = 226;
          break;
        case 37:
          offset = 85;
          break;
        case 38:
          offset = 232;
          break;
        case 39:
          offset = 210;
          break;
        case 40:
          offset = 217;
          break;
        case 41:
          offset = 74;
          break;
        case 42:
          offset = 181;
          break;
        case 43:
          offset = 238;
          break;
        case 44:
          offset = 186;
          break;
        case 45:
          offset = 223;
          break;
        case 46:
          offset = 140;
          break;
        case 47:
          offset = 23;
          break;
        case 48:
          offset = 151;
          break;
        case 49:
          offset = 154;
          break;
        case 50:
          offset = 145;
          break;
        case 51:
          offset = 70;
          break;
        case 52:
          offset = 132;
          break;
        case 53:
          offset = 68;
          break;
        case 54:
          offset = 3;
          break;
        case 55:
          offset = 249;
          break;
        case 56:
          offset = 79;
          break;
        case 57:
          offset = 178;
          break;
        case 58:
          offset = 103;
          break;
        case 59:
          offset = 90;
          break;
        case 60:
          offset = 190;
          break;
        case 61:
          offset = 28;
          break;
        case 62:
          offset = 2;
          break;
        case 63:
          offset = 163;
          break;
        case 64:
          offset = 203;
          break;
        case 65:
          offset = 245;
          break;
        case 66:
          offset = 128;
          break;
        case 67:
          offset = 170;
          break;
        case 68:
          offset = 77;
          break;
        case 69:
          offset = 211;
          break;
        case 70:
          offset = 141;
          break;
        case 71:
          offset = 135;
          break;
        case 72:
          offset = 204;
          break;
        case 73:
          offset = 72;
          break;
        case 74:
          offset = 174;
          break;
        case 75:
          offset = 192;
          break;
        case 76:
          offset = 247;
          break;
        case 77:
          offset = 65;
          break;
        case 78:
          offset = 44;
          break;
        case 79:
          offset = 48;
          break;
        case 80:
          offset = 24;
          break;
        case 81:
          offset = 195;
          break;
        case 82:
          offset = 26;
          break;
        case 83:
          offset = 107;
          break;
        case 84:
          offset = 31;
          break;
        case 85:
          offset = 130;
          break;
        case 86:
          offset = 75;
          break;
        case 87:
          offset = 227;
          break;
        case 88:
          offset = 80;
          break;
        case 89:
          offset = 63;
          break;
        case 90:
          offset = 9;
          break;
        case 91:
          offset = 104;
          break;
        case 92:
          offset = 87;
          break;
        case 93:
          offset = 134;
          break;
        case 94:
          offset = 69;
          break;
        case 95:
          offset = 212;
          break;
        case 96:
          offset = 55;
          break;
        case 97:
          offset = 61;
          break;
        case 98:
          offset = 201;
          break;
        case 99:
          offset = 168;
          break;
        case 100:
          offset = 47;
          break;
        case 101:
          offset = 218;
          break;
        case 102:
          offset = 158;
          break;
        case 103:
          offset = 76;
          break;
        case 104:
          offset = 216;
          break;
        case 105:
          offset = 235;
          break;
        case 106:
          offset = 37;
          break;
        case 107:
          offset = 110;
          break;
        case 108:
          offset = 4;
          break;
        case 109:
          offset = 33;
          break;
        case 110:
          offset = 46;
          break;
        case 111:
          offset = 171;
          break;
        case 112:
          offset = 5;
          break;
        case 113:
          offset = 202;
          break;
        case 114:
          offset = 176;
          break;
        case 115:
          offset = 42;
          break;
        case 116:
          offset = 60;
          break;
        case 117:
          offset = 119;
          break;
        case 118:
          offset = 252;
          break;
        case 119:
          offset = 120;
          break;
        case 120:
          offset = 251;
          break;
        case 121:
          offset = 32;
          break;
        case 122:
          offset = 244;
          break;
        case 123:
          offset = 112;
          break;
        case 124:
          offset = 14;
          break;
        case 125:
          offset = 89;
          break;
        case 126:
          offset = 219;
          break;
        case 127:
          offset = 167;
          break;
        case 128:
          offset = 250;
          break;
        case 129:
          offset = 187;
          break;
        case 130:
          offset = 230;
          break;
        case 131:
          offset = 157;
          break;
        case 132:
          offset = 233;
          break;
        case 133:
          offset = 83;
          break;
        case 134:
          offset = 197;
          break;
        case 135:
          offset = 133;
          break;
        case 136:
          offset = 148;
          break;
        case 137:
          offset = 164;
          break;
        case 138:
          offset = 29;
          break;
        case 139:
          offset = 84;
          break;
        case 140:
          offset = 177;
          break;
        case 141:
          offset = 153;
          break;
        case 142:
          offset = 97;
          break;
        case 143:
          offset = 228;
          break;
        case 144:
          offset = 124;
          break;
        case 145:
          offset = 237;
          break;
        case 146:
          offset = 58;
          break;
        case 147:
          offset = 198;
          break;
        case 148:
          offset = 59;
          break;
        case 149:
          offset = 231;
          break;
        case 150:
          offset = 206;
          break;
        case 151:
          offset = 118;
          break;
        case 152:
          offset = 121;
          break;
        case 153:
          offset = 200;
          break;
        case 154:
          offset = 106;
          break;
        case 155:
          offset = 67;
          break;
        case 156:
          offset = 150;
          break;
        case 157:
          offset = 137;
          break;
        case 158:
          offset = 86;
          break;
        case 159:
          offset = 207;
          break;
        case 160:
          offset = 41;
          break;
        case 161:
          offset = 6;
          break;
        case 162:
          offset = 15;
          break;
        case 163:
          offset = 71;
          break;
        case 164:
          offset = 51;
          break;
        case 165:
          offset = 236;
          break;
        case 166:
          offset = 169;
          break;
        case 167:
          offset = 13;
          break;
        case 168:
          offset = 209;
          break;
        case 169:
          offset = 92;
          break;
        case 170:
          offset = 243;
          break;
        case 171:
          offset = 7;
          break;
        case 172:
          offset = 91;
          break;
        case 173:
          offset = 34;
          break;
        case 174:
          offset = 54;
          break;
        case 175:
          offset = 160;
          break;
        case 176:
          offset = 139;
          break;
        case 177:
          offset = 99;
          break;
        case 178:
          offset = 173;
          break;
        case 179:
          offset = 53;
          break;
        case 180:
          offset = 225;
          break;
        case 181:
          offset = 215;
          break;
        case 182:
          offset = 199;
          break;
        case 183:
          offset = 240;
          break;
        case 184:
          offset = 147;
          break;
        case 185:
          offset = 45;
          break;
        case 186:
          offset = 1;
          break;
        case 187:
          offset = 111;
          break;
        case 188:
          offset = 116;
          break;
        case 189:
          offset = 117;
          break;
        case 190:
          offset = 196;
          break;
        case 191:
          offset = 35;
          break;
        case 192:
          offset = 152;
          break;
        case 193:
          offset = 64;
          break;
        case 194:
          offset = 39;
          break;
        case 195:
          offset = 22;
          break;
        case 196:
          offset = 142;
          break;
        case 197:
          offset = 185;
          break;
        case 198:
          offset = 21;
          break;
        case 199:
          offset = 255;
          break;
        case 200:
          offset = 248;
          break;
        case 201:
          offset = 43;
          break;
        case 202:
          offset = 221;
          break;
        case 203:
          offset = 162;
          break;
        case 204:
          offset = 165;
          break;
        case 205:
          offset = 205;
          break;
        case 206:
          offset = 56;
          break;
        case 207:
          offset = 105;
          break;
        case 208:
          offset = 102;
          break;
        case 209:
          offset = 19;
          break;
        case 210:
          offset = 208;
          break;
        case 211:
          offset = 114;
          break;
        case 212:
          offset = 126;
          break;
        case 213:
          offset = 253;
          break;
        case 214:
          offset = 96;
          break;
        case 215:
          offset = 246;
          break;
        case 216:
          offset = 229;
          break;
        case 217:
          offset = 224;
          break;
        case 218:
          offset = 36;
          break;
        case 219:
          offset = 156;
          break;
        case 220:
          offset = 159;
          break;
        case 221:
          offset = 52;
          break;
        case 222:
          offset = 108;
          break;
        case 223:
          offset = 12;
          break;
        case 224:
          offset = 214;
          break;
        case 225:
          offset = 18;
          break;
        case 226:
          offset = 94;
          break;
        case 227:
          offset = 213;
          break;
        case 228:
          offset = 88;
          break;
        case 229:
          offset = 30;
          break;
        case 230:
          offset = 138;
          break;
        case 231:
          offset = 234;
          break;
        case 232:
          offset = 172;
          break;
        case 233:
          offset = 146;
          break;
        case 234:
          offset = 220;
          break;
        case 235:
          offset = 20;
          break;
        case 236:
          offset = 101;
          break;
        case 237:
          offset = 49;
          break;
        case 238:
          offset = 179;
          break;
        case 239:
          offset = 82;
          break;
        case 240:
          offset = 81;
          break;
        case 241:
          offset = 149;
          break;
        case 242:
          offset = 115;
          break;
        case 243:
          offset = 194;
          break;
        case 244:
          offset = 17;
          break;
        case 245:
          offset = 0;
          break;
        case 246:
          offset = 241;
          break;
        case 247:
          offset = 222;
          break;
        case 248:
          offset = 11;
          break;
        case 249:
          offset = 100;
          break;
        case 250:
          offset = 78;
          break;
        case 251:
          offset = 57;
          break;
        case 252:
          offset = 239;
          break;
        case 253:
          offset = 184;
          break;
        case 254:
          offset = 38;
          break;
        default:
          offset = 193;
      }

      // The mask is XORed out again here, so encoded2 and mask only matter through their XOR. The
      // low byte of that result seeds the even positions and the next byte seeds the odd ones.
      int key = encoded2 ^ mask;
      // Subtracting the offset can go negative, and adding 256 wraps it back into 0..255. For
      // example, with a low byte of 10 and an offset of 40, the result is -30 + 256 = 226.
      int evenKey = (key & 255) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((key & '\uffff') >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions use separate rolling keys
      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          // The XOR key is at most 255, so it only touches the low byte of each char; any higher
          // bits in the table entry pass through unchanged.
          chars[i] = (char)(chars[i] ^ evenKey);
          // The bit rotation is exact only because the key stays in 0..255 before the shift and
          // the final & 255 drops the bits pushed above bit 7. For example, a key of 1 gives (0 |
          // 32), which is then XORed with the decoded char.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
        }
        else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
        }
      }

      // The result is interned, so repeated lookups of the same slot return the same String
      // instance.
      decoded = (new String(chars)).intern();
      // The decoded text replaces a null slot, and later calls with the same index skip the decode
      // entirely. A second caller racing on a null slot decodes again and writes the same text.
      decodedCache[index] = decoded;
    }

    return decoded;
  }

  // Concatenates the chunks and appends a fixed trailer
  private static byte[] joinChunks(Collection<byte[]> chunks) {
    // Only the low 32 bits of this long reach decodeString, through the (int) cast in the call
    // below.
    long seed = 28136771428963L;
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      // Chunks are written in the collection's iteration order with nothing between them, so the
      // caller's ordering decides the output byte order. An empty collection yields just the
      // trailer.
      for (byte[] chunk : chunks) {
        baos.write(chunk);
      }

      // The trailer is encoded as UTF-8 after all chunks, so the total length is the sum of the
      // chunk lengths plus the UTF-8 byte length of the decoded string. A null chunk would fail in
      // write before the trailer is added.
      baos.write(decodeString(-440657340 - 19335, 440657340 + (char) -32721, (int)seed).getBytes(StandardCharsets.UTF_8));
      return baos.toByteArray();
    }
    catch (IOException e) {
      // ByteArrayOutputStream.write(byte[]) is declared to throw IOException through OutputStream.
      // Wrapping it keeps the method free of a throws clause.
      throw new RuntimeException(e);
    }
  }

  /**
   * This returns its argument unchanged and adds no wrapping or logging.
   */
  private static Exception passThrough(Exception e) {
    return e;
  }

  /**
   * The cast to T is unchecked and erased at run time, so any Throwable, checked ones included, is
   * thrown as is without being declared. The RuntimeException return type is never produced and
   * only lets callers write "throw rethrow$(e)" so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
