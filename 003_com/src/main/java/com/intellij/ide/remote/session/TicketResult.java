package com.intellij.ide.remote.session;

// how a ticket request ended
public enum TicketResult {
  /**
   * Ordinals follow declaration order, so inserting a value shifts those after it.
   */
  OK,
  FAILED,
  RETRY,
  RELEASED
}
