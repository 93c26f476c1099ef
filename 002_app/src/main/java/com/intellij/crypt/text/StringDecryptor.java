/*
 * Holds a table of encrypted strings and hands out their plain text one slot at a time. The static
 * initializer turns a seed into a DES key, decrypts length-prefixed chunks and fills the strings
 * table in order. selectString maps a case number and a long to a decryptString call whose
 * arguments yield both a slot index and a fresh DES key. The chosen slot is decrypted once and
 * kept in cache. The static initializer must finish before any lookup can run.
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
public class StringDecryptor {

  /**
   * Mixed into every key derivation, in the initializer and in selectString alike, so every lookup
   * depends on this one value.
   */
  private static final long seed = Decryptor.create( -8603627282128709939L, -5196993207931194644L, null ).decrypt( 205400382410599L );

  private static final String[] strings;
  private static final String[] cache;
  /**
   * Keyed by Thread.getId(); each value is a three-element array of cipher, key factory and IV
   * that the thread's later decryptString calls reuse.
   */
  private static final Map threadCiphers = new HashMap( 13 );

  static {
    try {
      long hash = seed ^ 0x706B62A4462BL;
      byte[] bytes;
      int b, i, j, k, k2, l, m, n;
      char[] chars;
      Cipher cipher = Cipher.getInstance( "DES/CBC/PKCS5Padding" );
      SecretKeyFactory factory = SecretKeyFactory.getInstance( "DES" );
      DESKeySpec keySpec;
      bytes = new byte[8];
      // Splits hash into eight big-endian key bytes: hash 0x0102030405060708 gives bytes 01, 02, …
      // 08.
      bytes[0] = (byte) ( hash >>> 56 );
      for ( b = 1; b < 8; b++ ) {
        bytes[b] = (byte) ( hash << b * 8 >>> 56 );
      }
      keySpec = new DESKeySpec( bytes );
      // Each doFinal call resets the cipher to this state, so one init serves every chunk below.
      cipher.init( Cipher.DECRYPT_MODE, factory.generateSecret( keySpec ), new IvParameterSpec( new byte[8] ) );

      // k carries on across both blocks below, so the second block's strings land in the slots
      // after the first block's.
      strings = new String[2 + 7];
      cache = new String[2 + 7];
      k = 0;
      // each chunk is preceded by a char holding its length; the first length is given
      {
        String s = "";
        // i points at the length char before the current chunk and j holds that length, starting
        // at 32 for the first chunk; after a 32-char chunk at 0..31, i becomes 32 and charAt(32)
        // gives the next length.
        for ( i = -1, l = s.length(), j = ' '; ; j = s.charAt( i ) ) {
          if ( l == 0 ) break;
          // ISO-8859-1 maps each char 0–255 to exactly one byte, so the chunk's chars become the
          // raw ciphertext bytes.
          bytes = cipher.doFinal( s.substring( i + 1, i + 1 + j ).getBytes( "ISO-8859-1" ) );
          chars = new char[bytes.length];
          for ( k2 = n = 0, m = bytes.length; k2 < m; k2++ ) {
            // Bytes below 0xC0 become one char; 0xC0–0xDF take one more byte (5+6 bits), so C3 A9
            // gives 0xE9; 0xE0 and above take two more (4+6+6 bits), and such a lead byte with
            // fewer than two bytes after it is dropped.
            b = 0xFF & bytes[k2];
            if ( b < 0xC0 )
              chars[n++] = (char) b;
            else if ( b < 0xE0 )
              chars[n++] = (char) ( ( (char) ( b & 0x1F ) << 6 ) | (char) ( bytes[++k2] & 0x3F ) );
            else if ( k2 < m - 2 )
              chars[n++] = (char) ( ( (char) ( b & 0xF ) << 12 ) | ( (char) ( bytes[++k2] & 0x3F ) << 6 ) | (char) ( bytes[++k2] & 0x3F ) );
          }
          strings[k++] = new String( chars, 0, n ).intern();
          // Steps past the chunk and its length char; reaching the text's end ends the block.
          if ( ( i += j + 1 ) >= l )
            break;
        }
      }
      {
        String s = "";
        for ( i = -1, l = s.length(), j = ' '; ; j = s.charAt( i ) ) {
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

  public static String selectString( final long encrypted, final int key ) {
    try {
      // Each case XORs this with its own constant to form alg, so a different encrypted value
      // gives a different key and slot.
      long hash = seed ^ encrypted;
      switch ( key ) {
        case 0:
          return decryptString( 18971, 0x452149A181CD076L ^ hash );
        case 1:
          return decryptString( 28201, 0x4FCC5ECEA3BCF447L ^ hash );
        case 2:
          return decryptString( 24168, 0x3ACCFF96AE8CC401L ^ hash );
        case 3:
          return decryptString( 27369, 0x159922FD2EBDF085L ^ hash );
        case 4:
          return decryptString( 30660, 0x1B2ED0FCB674EDACL ^ hash );
        case 5:
          return decryptString( 11518, 0x703892933D28B691L ^ hash );
        case 6:
          return decryptString( 2729, 0xAD062C0C41C10C2L ^ hash );
        case 7:
          return decryptString( 3028, 0x3964D934C9AC91BEL ^ hash );
        default:
          throw new IllegalArgumentException( decryptString( 26370, 0xC781F8E19EFFD67L ^ hash ) + key );
      }
    }
    catch ( IllegalArgumentException e ) {
      throw e;
    }
  }

  private static String decryptString( int key, long alg ) {
    try {
      // Slot index from the int and alg's low 15 bits: key 5 with low bits 0x48A0 gives 5 ^ 0x48A0
      // ^ 0x48A3 = 6; it must lie in 0–8, or the array access throws and is rethrown.
      key = key ^ (int) ( alg & 0x7FFF ) ^ 0x48A3;
      if ( cache[key] == null ) {
        Cipher cipher;
        SecretKeyFactory factory;
        IvParameterSpec params;
        try {
          Long id = Thread.currentThread().getId();
          Object[] list = (Object[]) threadCiphers.get( id );
          // A thread's first call creates its cipher set; init below rekeys it on every call, so
          // no earlier key carries over.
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
        // Same byte split as the initializer, but taken from alg, so each slot has its own DES
        // key.
        bytes[0] = (byte) ( alg >>> 56 );
        for ( i = 1; i < 8; i++ ) {
          bytes[i] = (byte) ( alg << i * 8 >>> 56 );
        }
        keySpec = new DESKeySpec( bytes );
        cipher.init( Cipher.DECRYPT_MODE, factory.generateSecret( keySpec ), params );
        bytes = strings[key].getBytes( "ISO-8859-1" );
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
    // The cast to T is erased, so thrown leaves as itself; the return type only lets callers write
    // throw rethrow(e).
    throw (T) thrown;
  }
}
