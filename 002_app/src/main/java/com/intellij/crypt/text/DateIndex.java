/*
 * Formats a Date with a pattern string that is decrypted once during class initialization, then
 * parses the formatted text back into an int. The static block derives a DES key from the key
 * field, decrypts a byte array in CBC mode, turns the plaintext into chars with decodeString and
 * interns the result as pattern. Any failure there is rethrown unchanged and makes class
 * initialization fail, so formatAsInt can only run once the pattern is in place.
 */
package com.intellij.crypt.text;

import com.intellij.ide.runtime.keys.Decryptor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateIndex {

    private static final long key
            = Decryptor.create(-8025262214357599928L, 4533748270111904588L, null).decryptLong(39170295282260L);

    private static final String pattern;

    static {
        try {
            int[] counters = new int[1];
            long derivedKey = key ^ 0x484b7d9faef9L;
            // Installs the counters array during initialization; the field declared further down
            // has no initializer, so this assignment is kept.
            setCounters(counters);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // Spread the derived key over 8 bytes, most significant first
            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte)(derivedKey >>> 56);
            for(int i = 1; i < 8; i++) {
                // Shifting left by i*8 drops the higher bytes and the unsigned shift by 56 keeps
                // byte i, so 0x0102030405060708 yields {1, 2, 3, 4, 5, 6, 7, 8}.
                keyBytes[i] = (byte)(derivedKey << i * 8 >>> 56);
            }
            // Mode 2 is Cipher.DECRYPT_MODE; the IV is eight bytes, matching the DES block size.
            cipher.init(2, keyFactory.generateSecret( new DESKeySpec(keyBytes) ), new IvParameterSpec(new byte[8]));

            pattern = decodeString(cipher.doFinal("".getBytes("ISO-8859-1"))).intern();
        } catch (Throwable thrown) {
            // Writing throw here tells the compiler that every path completing normally has
            // assigned the final pattern field.
            throw rethrow(thrown);
        }
    }

    public static int formatAsInt(Date date, long seed) {
        long derived = key ^ seed;
        // Integer.valueOf parses the formatted text, so the pattern must produce only decimal
        // digits; any other output throws NumberFormatException.
        return Integer.valueOf(new SimpleDateFormat(pattern, Locale.US).format(date));
    }

    public static void setCounters(int[] c) {
        counters = c;
    }

    public static int[] getCounters() {
        return counters;
    }
    private static int[] counters;

    // Decodes one-, two- and three-byte UTF-8 style sequences into chars
    private static String decodeString(byte[] bytes) {

        int byte_index = 0;

        int str_index = 0;

        int length = bytes.length;

        char[] chars = new char[length];

        while( byte_index < length ) {

            int mask = 255;

            // Values below 0xC0 become single chars, so lone continuation bytes 0x80 to 0xBF pass
            // through as Latin-1 chars.
            if((mask & (int)bytes[byte_index]) < 192) {

                chars[str_index++] = (char)(mask & (int)bytes[byte_index++]);

            } else {

                char h;
                char l;

                if((mask & (int)bytes[byte_index]) < 224) {

                    h = (char)(mask & (int)bytes[byte_index++]);
                    l = (char)(bytes[byte_index] & 63);

                    // Example: 0xC3 0xA9 gives (3 << 6) | 0x29 = 233; a lead byte in the last
                    // position makes the read above go past the array and throw.
                    chars[str_index++] = (char)(((h & 31) << 6) | l);

                } else if(byte_index < bytes.length - 2) {

                    h = (char)(mask & (int)bytes[byte_index++]);

                    char i = (char)((bytes[byte_index++] & 63) << 6);

                    l = (char)(bytes[byte_index] & 63);

                    chars[str_index++] = (char)(((h & 15) << 12) | i | l);
                }

                // Steps over the last byte of the sequence; a three-byte lead with fewer than two
                // bytes after it emits nothing and only the lead is skipped.
                byte_index++;
            }

        }

        return new String(chars, 0, str_index);
    }

    /**
     * The cast to T is unchecked, so checked exceptions leave without being declared; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }

}
