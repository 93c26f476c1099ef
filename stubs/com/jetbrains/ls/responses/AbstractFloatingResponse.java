// Stand-in for the licence-server response model: a response about a floating ticket.
package com.jetbrains.ls.responses;

public abstract class AbstractFloatingResponse extends AbstractResponse {
}
