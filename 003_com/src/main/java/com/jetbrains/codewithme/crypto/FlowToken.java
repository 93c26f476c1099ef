package com.jetbrains.codewithme.crypto;

// obfuscator flag holder: a token is present on the normal path, so every check runs
public final class FlowToken {
  /**
   * Returns the same constant on every call, and never null.
   */
  public static String current() {
    return "";
  }
}
