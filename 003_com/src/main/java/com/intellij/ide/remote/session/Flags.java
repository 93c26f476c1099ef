package com.intellij.ide.remote.session;

// obfuscator flag holder: the values keep every check of its callers running
public class Flags {
  /**
   * A plain public static field, so unlike the methods below it can change at run time.
   */
  public static int state;

  public static boolean enabled() {
    return true;
  }

  public static boolean disabled() {
    return false;
  }

  public static boolean primaryFlag() {
    return true;
  }

  public static boolean secondaryFlag() {
    return false;
  }

  public static boolean isRemoteEnabled() {
    return false;
  }

  public static boolean isTracing() {
    return true;
  }
}
