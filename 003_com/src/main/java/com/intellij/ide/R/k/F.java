/*
 * A class whose constructor takes one object and does not keep it.
 */
package com.intellij.ide.R.k;

public class F {

  public F(Object p0) {
  }
}
