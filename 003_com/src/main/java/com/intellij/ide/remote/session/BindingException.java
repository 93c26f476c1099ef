package com.intellij.ide.remote.session;

// a binding could not be set
public class BindingException extends Exception {
  /**
   * Carries a message only; no cause is kept.
   */
  public BindingException(String message) {
    super(message);
  }
}
