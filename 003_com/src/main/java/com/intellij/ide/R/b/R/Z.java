/*
 * A class whose constructor takes two objects and stores neither.
 */
package com.intellij.ide.R.b.R;

public class Z {

  public Z(Object p0, Object p1) {
  }
}
