package com.jetbrains.codewithme.crypto;

// the state of a BLAKE2b digest: its chain words, under a key, for an output size
public class Blake2bState {
  private final long key;
  private final byte keySuffix;
  private final int outputSize;

  /**
   * The output size is stored unchecked; no range is enforced here.
   */
  public Blake2bState(long key, byte keySuffix, int outputSize) {
    this.key = key;
    this.keySuffix = keySuffix;
    this.outputSize = outputSize;
  }
}
