package com.intellij.ide.remote.session;

// a request to the licence server failed
public class RemoteRequestException extends Exception {
  /**
   * Carries a message only, with no cause attached.
   */
  public RemoteRequestException(String message) {
    super(message);
  }
}
