package com.intellij.ide.R;

// the base of the licensing sessions, and the obfuscator's flag that they read; the flag is unset on the normal path
public abstract class T {
  public static Object b() {
    return null;
  }
}
