package com.intellij.ide.remote.session;

// the licence server refused the ticket: who holds it, and under which ids
public class RemoteDescriptor extends Exception {
  private final String ticketId;
  private final String floatingId;
  private final String userId;
  private final boolean wrongAnswer;

  /**
   * Checked, and obtainTicket declares it; any of the three ids may be null.
   */
  public RemoteDescriptor(String message, String ticketId, String floatingId, String userId, boolean wrongAnswer) {
    super(message);
    this.ticketId = ticketId;
    this.floatingId = floatingId;
    this.userId = userId;
    this.wrongAnswer = wrongAnswer;
  }
}
