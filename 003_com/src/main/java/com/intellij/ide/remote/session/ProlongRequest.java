/*
 * Pairs a TicketClient with the SessionRequest to prolong, a text form of it for logging, and a
 * key; all four are fixed at construction.
 */
package com.intellij.ide.remote.session;

// a request to prolong a ticket
public class ProlongRequest {
  private final TicketClient client;
  private final String requestForLog;
  private final SessionRequest request;
  private final long key;

  public ProlongRequest(TicketClient client, String requestForLog, SessionRequest request, long key) {
    this.client = client;
    this.requestForLog = requestForLog;
    this.request = request;
    this.key = key;
  }
}
