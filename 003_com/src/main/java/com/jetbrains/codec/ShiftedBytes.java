package com.jetbrains.codec;

// a DER string in its shifted form
public class ShiftedBytes extends SecureBytes {
  public ShiftedBytes(long key, byte keySuffix, byte[] bytes, boolean copy) {
    // Shifts the key up 8 bits and puts the suffix in the low byte as unsigned; key 0x12 with
    // suffix -1 gives 0x12FF, and the key's top byte is lost.
    super(bytes, copy, key << 8 | (long) keySuffix << 56 >>> 56);
  }
}
