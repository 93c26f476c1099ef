package com.jetbrains.codec;

// a packet's bytes, under its key
public class Packet extends Blob {
  private final byte[] data;
  private final long key;
  private final byte keySuffix;

  /**
   * The array is kept by reference, so later changes by the caller show through.
   */
  public Packet(byte[] data, long key, byte keySuffix) {
    this.data = data;
    this.key = key;
    this.keySuffix = keySuffix;
  }
}
