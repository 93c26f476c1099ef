/*
 * Builds Date values for a calendar day in a time zone whose ID is decrypted once during class
 * initialization. The static block derives a DES key from the key field, decrypts in CBC mode,
 * decodes the plaintext with decodeString and interns it as timeZoneId; failures are rethrown
 * unchanged and make initialization fail. createDate supplies a US-locale Calendar in that zone to
 * buildDate, which resets it and sets only year, month and day.
 */
package com.intellij.crypt.text;

import com.intellij.ide.runtime.keys.Decryptor;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class FixedDates {

    private static final long key
            = Decryptor.create(1477526438892735755L, -9095108348361997215L, null).decryptLong(198732604242321L);

    private static final String timeZoneId;

    static {
        try {
            long derivedKey = key ^ 0x51fdd0de757cL;
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            // Spread the derived key over 8 bytes, most significant first
            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte)(derivedKey >>> 56);
            for(int i = 1; i < 8; i++) {
                // Byte i takes bits 63-8i down to 56-8i, so 0xAB00000000000000L gives 0xAB at
                // index 0 and zeros elsewhere.
                keyBytes[i] = (byte)(derivedKey << i * 8 >>> 56);
            }
            // Mode 2 is Cipher.DECRYPT_MODE with an eight-byte IV, one DES block.
            cipher.init(2, keyFactory.generateSecret( new DESKeySpec(keyBytes) ), new IvParameterSpec(new byte[8]));

            timeZoneId = decodeString(cipher.doFinal("".getBytes("ISO-8859-1"))).intern();
        } catch (Throwable thrown) {
            // The throw keyword shows the compiler that timeZoneId is assigned on every normal
            // path.
            throw rethrow(thrown);
        }
    }

    public static Date createDate(int year, int month, int dayOfMonth, long keyHigh, byte keyLow) {
        // The shift pair strips the byte's sign extension, so (byte)0xFF adds 0xFF rather than -1,
        // placed beneath keyHigh moved up eight bits.
        long derived = key ^ ((long)keyLow << 56 >>> 56 | keyHigh << 8);
        // TimeZone.getTimeZone returns GMT for an ID it does not recognize, so an unknown decoded
        // ID falls back to GMT instead of throwing.
        return buildDate(year, month, dayOfMonth,
                         Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
    }

    public static Date buildDate(int year, int month, int dayOfMonth, Calendar calendar) {
        // Clearing resets every field, hour through millisecond included, so the result is
        // midnight of that day in the calendar's zone; the caller's calendar is mutated.
        calendar.clear();
        // month is zero-based as in Calendar, so 0 is January; a lenient calendar, the default
        // from Calendar.getInstance, rolls month 12 of 2020 over to January 2021.
        calendar.set(year, month, dayOfMonth);
        return calendar.getTime();
    }

    // Decodes one-, two- and three-byte UTF-8 style sequences into chars
    private static String decodeString(byte[] bytes) {

        int byte_index = 0;

        int str_index = 0;

        int length = bytes.length;

        char[] chars = new char[length];

        while( byte_index < length ) {

            int mask = 255;

            // Bytes below 0xC0 are copied directly as chars, one byte per char.
            if((mask & (int)bytes[byte_index]) < 192) {

                chars[str_index++] = (char)(mask & (int)bytes[byte_index++]);

            } else {

                char h;
                char l;

                if((mask & (int)bytes[byte_index]) < 224) {

                    h = (char)(mask & (int)bytes[byte_index++]);
                    l = (char)(bytes[byte_index] & 63);

                    chars[str_index++] = (char)(((h & 31) << 6) | l);

                } else if(byte_index < bytes.length - 2) {

                    h = (char)(mask & (int)bytes[byte_index++]);

                    char i = (char)((bytes[byte_index++] & 63) << 6);

                    l = (char)(bytes[byte_index] & 63);

                    // Example: 0xE2 0x82 0xAC gives (2 << 12) | (2 << 6) | 0x2C = 8364.
                    chars[str_index++] = (char)(((h & 15) << 12) | i | l);
                }

                byte_index++;
            }

        }

        return new String(chars, 0, str_index);
    }

    /**
     * The unchecked cast lets checked exceptions escape undeclared; returning RuntimeException
     * lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T)thrown;
    }

}
