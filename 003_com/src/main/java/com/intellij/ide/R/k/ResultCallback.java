/*
 * A class whose constructor ignores its object and long arguments entirely.
 */
package com.intellij.ide.R.k;

public class ResultCallback {

  public ResultCallback(Object p0, long p1) {
  }
}
