/*
 * The constructor takes two values and keeps neither, so every instance is stateless.
 */
package com.intellij.ide.R.t;

public class bb {

  public bb(Object p0, Object p1) {
  }
}
