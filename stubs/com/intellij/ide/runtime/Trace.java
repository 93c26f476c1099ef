// Stand-in for the obfuscator runtime's trace hook: no trace is kept here, so a state it is given goes nowhere.
package com.intellij.ide.runtime;

public final class Trace {
  public static void setState(String value) {
  }
}
