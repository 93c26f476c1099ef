/*
 * A class whose constructor takes three objects and stores none.
 */
package com.intellij.ide.R.k;

public class h {

  public h(Object p0, Object p1, Object p2) {
  }
}
