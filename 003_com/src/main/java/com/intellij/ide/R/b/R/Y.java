/*
 * An unchecked exception whose constructor ignores both arguments, leaving message unset.
 */
package com.intellij.ide.R.b.R;

public class Y extends RuntimeException {

  public Y(Object p0, long p1) {
  }
}
