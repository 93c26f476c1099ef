/*
 * Extends bS; its constructor ignores its long and object arguments.
 */
package com.intellij.ide.R.b;

public class bA extends bS {

  public bA(long p0, Object p1) {
  }
}
