package com.intellij.ide.coroutines;

// a licence connection failed
public class ConnectionException extends Exception {
  /**
   * Carries only a message and no cause, so put context into the text.
   */
  public ConnectionException(String message) {
    super(message);
  }
}
