/*
 * A generic class whose constructor takes two objects and stores neither.
 */
package com.intellij.ide.R.k;

public class t<T> {

  public t(Object p0, Object p1) {
  }
}
