package com.intellij.ide.R.k;

// a consent page's state; its flag holder keeps 0 on the normal path
public enum R {
  ;

  public static int R() {
    return 0;
  }

  public static int k() {
    return 0;
  }

  // the flag stays 0, whatever a caller hands in
  public static void b(int value) {
  }
}
