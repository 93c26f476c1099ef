package com.intellij.ide.R.pluginlist;

// obfuscator flag holder: unset on the normal path
final class NotificationUtil {
  /**
   * Always returns null.
   */
  static int[] getKeys() {
    return null;
  }
}
