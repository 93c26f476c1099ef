package com.jetbrains.codec;

// encoded data could not be decoded
public class DecodeException extends RuntimeException {
  private final long key;

  /**
   * Unchecked; keeps the key alongside the cause of the failure.
   */
  public DecodeException(String message, long key, Throwable cause) {
    super(message, cause);
    this.key = key;
  }
}
