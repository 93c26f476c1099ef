/*
 * Two constructors take different argument lists and both discard them, so instances hold no
 * state.
 */
package com.intellij.ide.R;

public class x {

  public x(long p0, Object p1) {
  }

  public x(Object p0, Object p1, boolean p2, boolean p3, long p4) {
  }
}
