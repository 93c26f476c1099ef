package com.jetbrains.codewithme.crypto;

// the licence server does not support the request
public class UnsupportedRequestException extends Exception {
  /**
   * Checked, so callers must handle or declare it.
   */
  public UnsupportedRequestException(String message) {
    super(message);
  }
}
