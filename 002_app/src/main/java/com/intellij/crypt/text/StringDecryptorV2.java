/*
 * Keeps a table of encrypted strings and returns their plain text per slot. On class load, a DES
 * key derived from seed decrypts length-prefixed chunks, decodes their bytes into characters and
 * stores them in strings in order. selectString combines an int case, a long tag and a byte mask
 * into the arguments of decryptString. decryptString derives a slot index and a DES key from those
 * arguments, decrypts that slot on first use and caches it. The tables and the per-thread cipher
 * map are shared static state filled by the initializer before any lookup.
 */
package com.intellij.crypt.text;

import com.intellij.ide.runtime.keys.Decryptor;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

// Table of DES-encrypted strings, decrypted on first use per slot and cached.
public class StringDecryptorV2 {

  /**
   * Folded into both the initializer's key and every selectString hash.
   */
  private static final long seed = Decryptor.create( 3904598603900444802L, -4636372928181130613L, null ).decrypt( 37818339609721L );

  private static final String[] strings;
  private static final String[] cache;
  /**
   * Maps a thread id to that thread's reusable cipher, key factory and IV, stored as one
   * three-element array.
   */
  private static final Map threadCiphers = new HashMap( 13 );

  static {
    try {
      long hash = seed ^ 0x4E35F32B1574L;
      byte[] bytes;
      int b, i, j, k, k2, l, m, n;
      char[] chars;
      Cipher cipher = Cipher.getInstance( "DES/CBC/PKCS5Padding" );
      SecretKeyFactory factory = SecretKeyFactory.getInstance( "DES" );
      DESKeySpec keySpec;
      bytes = new byte[8];
      // Key bytes are hash's eight bytes high to low: 0x1122334455667788 gives 11, 22, … 88.
      bytes[0] = (byte) ( hash >>> 56 );
      for ( b = 1; b < 8; b++ ) {
        bytes[b] = (byte) ( hash << b * 8 >>> 56 );
      }
      keySpec = new DESKeySpec( bytes );
      cipher.init( Cipher.DECRYPT_MODE, factory.generateSecret( keySpec ), new IvParameterSpec( new byte[8] ) );

      // Ten slots; the two blocks below fill them in sequence through the shared counter k.
      strings = new String[1 + 9];
      cache = new String[1 + 9];
      k = 0;
      // each chunk is preceded by a char holding its length; the first length is given
      {
        String s = "";
        // The first chunk's length is 16; every later length is read from the char that follows
        // the previous chunk, so after 16 chars at 0..15, i becomes 16.
        for ( i = -1, l = s.length(), j = '\u0010'; ; j = s.charAt( i ) ) {
          if ( l == 0 ) break;
          // Each char 0–255 turns into one byte under ISO-8859-1, which rebuilds the exact
          // ciphertext; doFinal then decrypts and resets the cipher for the next chunk.
          bytes = cipher.doFinal( s.substring( i + 1, i + 1 + j ).getBytes( "ISO-8859-1" ) );
          chars = new char[bytes.length];
          for ( k2 = n = 0, m = bytes.length; k2 < m; k2++ ) {
            // Bytes below 0xC0 map straight to a char, 0xC0–0xDF pair with one following byte, and
            // 0xE0 and up combine with two following bytes only if two remain.
            b = 0xFF & bytes[k2];
            if ( b < 0xC0 )
              chars[n++] = (char) b;
            else if ( b < 0xE0 )
              chars[n++] = (char) ( ( (char) ( b & 0x1F ) << 6 ) | (char) ( bytes[++k2] & 0x3F ) );
            else if ( k2 < m - 2 )
              chars[n++] = (char) ( ( (char) ( b & 0xF ) << 12 ) | ( (char) ( bytes[++k2] & 0x3F ) << 6 ) | (char) ( bytes[++k2] & 0x3F ) );
          }
          strings[k++] = new String( chars, 0, n ).intern();
          // Moves i onto the next length char; once it reaches the text's length the block ends.
          if ( ( i += j + 1 ) >= l )
            break;
        }
      }
      {
        String s = "";
        for ( i = -1, l = s.length(), j = '\u0010'; ; j = s.charAt( i ) ) {
          if ( l == 0 ) break;
          bytes = cipher.doFinal( s.substring( i + 1, i + 1 + j ).getBytes( "ISO-8859-1" ) );
          chars = new char[bytes.length];
          for ( k2 = n = 0, m = bytes.length; k2 < m; k2++ ) {
            b = 0xFF & bytes[k2];
            if ( b < 0xC0 )
              chars[n++] = (char) b;
            else if ( b < 0xE0 )
              chars[n++] = (char) ( ( (char) ( b & 0x1F ) << 6 ) | (char) ( bytes[++k2] & 0x3F ) );
            else if ( k2 < m - 2 )
              chars[n++] = (char) ( ( (char) ( b & 0xF ) << 12 ) | ( (char) ( bytes[++k2] & 0x3F ) << 6 ) | (char) ( bytes[++k2] & 0x3F ) );
          }
          strings[k++] = new String( chars, 0, n ).intern();
          if ( ( i += j + 1 ) >= l )
            break;
        }
      }
    }
    catch ( Throwable e ) {
      throw rethrow( e );
    }
  }

  public static String selectString( final int encrypted, final long tag, final byte mask ) {
    try {
      // Shifts tag up 8 bits and puts mask, zero-extended, in the low byte: tag 0x12 with mask
      // (byte) 0x80 gives 0x1280, not a sign-filled value.
      long hash = seed ^ ( tag << 8 | (long) mask << 56 >>> 56 );
      // Only 1 and 4–11 are valid; 0, 2, 3 and every other value reach default, whose message
      // comes from another slot with the value appended.
      switch ( encrypted ) {
        case 11:
          return decryptString( 18645, 0x96E6EC4AA7D6200L ^ hash );
        case 10:
          return decryptString( 24226, 0x3B1BED3A41587478L ^ hash );
        case 9:
          return decryptString( 23262, 0x6BA7CB77BAA9F005L ^ hash );
        case 8:
          return decryptString( 12590, 0x1BDC2A28B4121BF6L ^ hash );
        case 7:
          return decryptString( 23792, 0x6601AAB548AAF629L ^ hash );
        case 6:
          return decryptString( 8154, 0x7852CDF4DCACB504L ^ hash );
        case 5:
          return decryptString( 7526, 0x485CF3F891E1B7B9L ^ hash );
        case 4:
          return decryptString( 27579, 0x1E78B90E97514167L ^ hash );
        case 1:
          return decryptString( 13772, 0x24B19C53A28C1F11L ^ hash );
        default:
          throw new IllegalArgumentException( decryptString( 27310, 0xBE9BAFA3279407AL ^ hash ) + encrypted );
      }
    }
    catch ( IllegalArgumentException e ) {
      throw e;
    }
  }

  private static String decryptString( int key, long alg ) {
    try {
      // The low 15 bits of alg and 0x75F7 cancel with key to give the slot: 3 ^ 0x75F4 ^ 0x75F7 =
      // 0; the result must lie in 0–9.
      key = key ^ (int) ( alg & 0x7FFF ) ^ 0x75F7;
      // Decrypts a slot only on its first request; later requests get the same cached String.
      if ( cache[key] == null ) {
        Cipher cipher;
        SecretKeyFactory factory;
        IvParameterSpec params;
        try {
          Long id = Thread.currentThread().getId();
          Object[] list = (Object[]) threadCiphers.get( id );
          // One cipher set per thread id, created lazily and rekeyed by the init below on every
          // call.
          if ( list == null ) {
            cipher = Cipher.getInstance( "DES/CBC/PKCS5Padding" );
            factory = SecretKeyFactory.getInstance( "DES" );
            params = new IvParameterSpec( new byte[8] );
            threadCiphers.put( id, new Object[]{ cipher, factory, params } );
          } else {
            cipher = (Cipher) list[0];
            factory = (SecretKeyFactory) list[1];
            params = (IvParameterSpec) list[2];
          }
        }
        catch ( Exception e ) {
          throw new RuntimeException( "", e );
        }

        byte[] bytes;
        int i, j;
        DESKeySpec keySpec;
        bytes = new byte[8];
        bytes[0] = (byte) ( alg >>> 56 );
        for ( i = 1; i < 8; i++ ) {
          bytes[i] = (byte) ( alg << i * 8 >>> 56 );
        }
        keySpec = new DESKeySpec( bytes );
        cipher.init( Cipher.DECRYPT_MODE, factory.generateSecret( keySpec ), params );
        bytes = strings[key].getBytes( "ISO-8859-1" );
        // The decoding below matches the initializer's, but the result is cached without
        // interning.
        bytes = cipher.doFinal( bytes );
        char[] chars = new char[bytes.length];
        int b, k = 0, l = bytes.length;
        for ( j = 0; j < l; j++ ) {
          b = 0xFF & bytes[j];
          if ( b < 0xC0 )
            chars[k++] = (char) b;
          else if ( b < 0xE0 )
            chars[k++] = (char) ( ( (char) ( b & 0x1F ) << 6 ) | (char) ( bytes[++j] & 0x3F ) );
          else if ( j < l - 2 )
            chars[k++] = (char) ( ( (char) ( b & 0xF ) << 12 ) | ( (char) ( bytes[++j] & 0x3F ) << 6 ) | (char) ( bytes[++j] & 0x3F ) );
        }

        cache[key] = new String( chars, 0, k );
      }
      return cache[key];
    }
    catch ( Throwable e ) {
      throw rethrow( e );
    }
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
    // Erasure makes the cast unchecked, so checked exceptions escape as they are.
    throw (T) thrown;
  }
}
