package com.intellij.ide.R.pluginlist;

// obfuscator flag holder: unset on the normal path
final class ControlFlags {
  /**
   * Always returns null.
   */
  static int[] get() {
    return null;
  }
}
