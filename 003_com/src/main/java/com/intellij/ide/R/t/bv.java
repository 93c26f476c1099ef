/*
 * A Runnable whose run does nothing and whose constructor keeps neither argument, so running it
 * has no effect.
 */
package com.intellij.ide.R.t;

public class bv implements Runnable {

  public bv(Object p0, Object p1) {
  }

  @Override
  public void run() {
  }
}
