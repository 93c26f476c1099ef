/*
 * Extends ConsentHost; its constructor ignores both of its arguments.
 */
package com.intellij.ide.R.k;

public class Y extends ConsentHost {

  public Y(Object p0, Object p1) {
  }
}
