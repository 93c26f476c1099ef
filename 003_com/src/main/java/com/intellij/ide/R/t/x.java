package com.intellij.ide.R.t;

// obfuscator flag holder: both flags are off on the normal path
public class x {
  /**
   * Both return a constant false, so a test on T() or Z() never passes.
   */
  public static boolean T() {
    return false;
  }

  public static boolean Z() {
    return false;
  }
}
