/*
 * A class whose constructor ignores all five arguments and keeps nothing.
 */
package com.intellij.ide.R.k;

public class WrapperSupplier {

  public WrapperSupplier(Object p0, long p1, byte p2, Object p3, Object p4) {
  }
}
