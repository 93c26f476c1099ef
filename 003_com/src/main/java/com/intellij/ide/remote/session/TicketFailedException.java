package com.intellij.ide.remote.session;

// a ticket could not be had, with the message and what the user may do about it
public class TicketFailedException extends Exception {
  private final String solution;

  /**
   * The one-argument form leaves solution null, meaning there is no advice for the user.
   */
  public TicketFailedException(String message) {
    this(message, null);
  }

  public TicketFailedException(String message, String solution) {
    super(message);
    this.solution = solution;
  }
}
