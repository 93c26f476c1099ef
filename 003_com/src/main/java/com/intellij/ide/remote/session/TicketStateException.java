package com.intellij.ide.remote.session;

// the ticket is in a state that does not allow the request
public class TicketStateException extends Exception {
  /**
   * The no-argument form leaves the message null.
   */
  public TicketStateException() {
  }

  public TicketStateException(String message) {
    super(message);
  }
}
