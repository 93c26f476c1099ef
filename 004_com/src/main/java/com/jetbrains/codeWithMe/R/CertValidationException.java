package com.jetbrains.codeWithMe.R;

// A certificate chain that does not validate.
public class CertValidationException extends Exception {
  public CertValidationException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying cause for the stack trace.
   */
  public CertValidationException(String message, Throwable cause) {
    super(message, cause);
  }
}
