package com.jetbrains.codec;

// a DER string in its plain form
public class PlainBytes extends SecureBytes {
  /**
   * Passes the key through unchanged, unlike ShiftedBytes, which packs a suffix into it.
   */
  public PlainBytes(long l, byte[] bytes, boolean copy) {
    super(bytes, copy, l);
  }
}
