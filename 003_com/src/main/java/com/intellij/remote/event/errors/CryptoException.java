package com.intellij.remote.event.errors;

// a cryptographic operation failed
public class CryptoException extends RuntimeException {
  /**
   * Unchecked, so callers need not declare it; it keeps a message only.
   */
  public CryptoException(String message) {
    super(message);
  }
}
