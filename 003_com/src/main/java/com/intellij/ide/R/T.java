package com.intellij.ide.R;

import kotlinx.coroutines.Deferred;

// the base of the licensing sessions, and the obfuscator's flag that they read; the flag is unset on the normal path
public abstract class T {
  /**
   * Always returns null.
   */
  public static Object b() {
    return null;
  }

  // the flag stays unset, whatever a caller hands in
  public static void b(int[] flags) {
  }

  /**
   * Implementations receive the key split into a long and a byte.
   */
  public abstract Iterable b(long key, byte keyByte);

  public abstract boolean s(long key);

  public abstract void b(String first, String second, com.intellij.ide.R.E type, long key);

  public abstract void b(long key, com.intellij.ide.R.h handler);

  public abstract com.intellij.ide.R.g b_5(long key);

  public abstract com.intellij.ide.R.x b_4(long key);

  public abstract String b_6(long key);

  public abstract com.intellij.ide.R.u b_8(long key);

  public abstract Deferred b_9(long key, byte keyByte);
}
