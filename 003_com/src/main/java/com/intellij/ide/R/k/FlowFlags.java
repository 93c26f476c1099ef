package com.intellij.ide.R.k;

// obfuscator flag holder: 0 keeps the consent flow on its normal path
final class FlowFlags {
  /**
   * Both methods always return 0.
   */
  static int mode() {
    return 0;
  }

  static int fallbackMode() {
    return 0;
  }
}
