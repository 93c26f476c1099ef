package com.intellij.ide.R.b;

// obfuscator flag holder: unset on the normal path
public class b4 {
  /**
   * Always returns null, so bI's doAccessibleAction never takes its flags branch.
   */
  public static int[] b() {
    return null;
  }
}
