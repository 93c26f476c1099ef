package com.intellij.ide.remote.session;

// obfuscator flag holder: the values keep every check of its callers running
public class FeatureFlags extends Flags {
  public static boolean primary() {
    return false;
  }

  public static boolean secondary() {
    return false;
  }

  /**
   * Only this method returns true; the other three are constant false.
   */
  public static boolean isEnabled() {
    return true;
  }

  public static boolean isBypassed() {
    return false;
  }
}
