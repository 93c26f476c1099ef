// Stand-in for the licence-server response model: the answer to a ticket prolongation.
package com.jetbrains.ls.responses;

public class ProlongTicketResponse extends AbstractFloatingResponse {
}
