// Stand-in for the licence-server response model: the answer to a ticket release.
package com.jetbrains.ls.responses;

public class ReleaseTicketResponse extends AbstractFloatingResponse {
}
