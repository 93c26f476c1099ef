package com.intellij.ide.R.settings.panels;

// obfuscator flag holder: no guard is set on the normal path
final class FlowGuard {
  static String[] current() {
    return null;
  }
}
