// Stand-in for the obfuscator runtime's trace hook: it keeps the last state it is given.
package com.intellij.ide.runtime;

public final class Trace {
  private static volatile String state;

  public static void setState(String value) {
    state = value;
  }
}
