/*
 * Unchecked exception without a stack trace, plus one static reason string shared by all uses.
 */
package com.intellij.udp.transport;

public class ReceiveTimeoutException extends RuntimeException {
  /**
   * Returning this skips stack capture, keeping creation cheap.
   */
  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }

  public static void setReason(String reason) {
    ReceiveTimeoutException.reason = reason;
  }

  public static String getReason() {
    return reason;
  }

  private static String reason;

  static {
    if (getReason() == null) setReason("");
  }
}
