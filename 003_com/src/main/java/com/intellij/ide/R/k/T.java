/*
 * An unchecked exception whose constructor ignores all four arguments, leaving message unset.
 */
package com.intellij.ide.R.k;

public class T extends RuntimeException {

  public T(Object p0, Object p1, Object p2, Object p3) {
  }
}
