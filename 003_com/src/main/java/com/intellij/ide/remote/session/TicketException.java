package com.intellij.ide.remote.session;

// a ticket request was refused
public class TicketException extends Exception {
  /**
   * A checked exception that carries a message only.
   */
  public TicketException(String message) {
    super(message);
  }
}
