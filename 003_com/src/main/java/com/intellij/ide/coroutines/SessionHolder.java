package com.intellij.ide.coroutines;

// obfuscator flag holder: no session is current on the normal path
public final class SessionHolder {
  private static volatile int[] consumed;

  public static Object current() {
    return null;
  }

  public static void consume(int[] values) {
    consumed = values;
  }
}
