package com.intellij.ide.coroutines;

// obfuscator flag holder: no session is current on the normal path, and what is consumed changes nothing
public final class SessionHolder {
  public static Object current() {
    return null;
  }

  /**
   * The array is neither read nor kept, so passing null does nothing.
   */
  public static void consume(int[] values) {
  }
}
