/*
 * The constructor ignores both arguments, and the class adds no fields or methods of its own.
 */
package com.intellij.ide.R.t;

public class g extends com.intellij.ide.R.g {

  public g(Object p0, Object p1) {
  }
}
