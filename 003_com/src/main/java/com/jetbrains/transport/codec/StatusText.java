package com.jetbrains.transport.codec;

// the transport's status text; reading it has no effect on the normal path
public final class StatusText {
  /**
   * Null until first set; volatile, so every thread sees the last set.
   */
  private static volatile String text;

  public static String get() {
    return text;
  }

  public static void set(String value) {
    text = value;
  }
}
