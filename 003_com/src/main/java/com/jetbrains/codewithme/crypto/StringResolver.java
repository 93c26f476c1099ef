package com.jetbrains.codewithme.crypto;

// obfuscator flag holder: a value is present on the normal path, so every property is read
final class StringResolver {
  /**
   * Takes no input, so every call gives the same value.
   */
  static String resolve() {
    return "";
  }
}
