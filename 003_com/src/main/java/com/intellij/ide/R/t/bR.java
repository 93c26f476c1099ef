/*
 * The constructor takes one value and keeps nothing, so every instance is stateless.
 */
package com.intellij.ide.R.t;

public class bR {

  public bR(Object p0) {
  }
}
