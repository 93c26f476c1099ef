/*
 * A class whose constructor takes one object and does not keep it.
 */
package com.intellij.ide.R.k;

public class g {

  public g(Object p0) {
  }
}
