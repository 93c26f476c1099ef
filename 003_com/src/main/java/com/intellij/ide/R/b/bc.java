/*
 * A class whose constructor takes an object and a long and ignores both.
 */
package com.intellij.ide.R.b;

public class bc {
  public bc(Object p0, long p1) {
  }
}
