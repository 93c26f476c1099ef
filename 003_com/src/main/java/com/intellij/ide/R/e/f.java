/*
 * A class whose constructor takes two objects and stores neither.
 */
package com.intellij.ide.R.e;

public class f {

  public f(Object p0, Object p1) {
  }
}
