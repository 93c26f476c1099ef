// Stand-in for the licence-server response model: the answer to a ping.
package com.jetbrains.ls.responses;

public class PingResponse extends AbstractResponse {
}
