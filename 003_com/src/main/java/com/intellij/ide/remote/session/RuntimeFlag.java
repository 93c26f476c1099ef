package com.intellij.ide.remote.session;

// obfuscator flag holder: false keeps its callers on their normal path
public final class RuntimeFlag {
  /**
   * Constant, so callers' branches on it come out the same every time.
   */
  public static boolean isEnabled() {
    return false;
  }
}
