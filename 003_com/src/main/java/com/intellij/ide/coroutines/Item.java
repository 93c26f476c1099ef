package com.intellij.ide.coroutines;

// an item a remote call is about
public class Item {
  // obfuscator flag holder: 0 keeps callers on their normal path
  public static int mode() {
    // Constant, so a comparison against it comes out the same on every call.
    return 0;
  }
}
