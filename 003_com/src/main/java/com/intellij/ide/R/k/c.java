/*
 * A class whose constructor takes one object and does not keep it.
 */
package com.intellij.ide.R.k;

public class c {

  public c(Object p0) {
  }
}
