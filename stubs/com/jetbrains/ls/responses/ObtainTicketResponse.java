// Stand-in for the licence-server response model: the answer to a ticket request.
package com.jetbrains.ls.responses;

public class ObtainTicketResponse extends AbstractFloatingResponse {
}
