package com.jetbrains.codewithme.crypto;

// a signature or cipher check failed
public class CipherException extends Exception {
  /**
   * A checked exception with a message only; no cause is kept.
   */
  public CipherException(String message) {
    super(message);
  }
}
