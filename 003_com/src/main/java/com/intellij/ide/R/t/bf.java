/*
 * The constructor takes four values and keeps none, so every instance is stateless.
 */
package com.intellij.ide.R.t;

public class bf {

  public bf(Object p0, Object p1, long p2, Object p3) {
  }
}
