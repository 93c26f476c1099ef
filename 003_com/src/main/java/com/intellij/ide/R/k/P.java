/*
 * Every method is a no-op and b(long) always returns false; the constructor keeps nothing.
 */
package com.intellij.ide.R.k;

import com.intellij.ide.R.t.bN;

public class P {

  public P(Object p0) {
  }

  protected void R(bN node, long key) {
  }

  public boolean b(long key) {
    return false;
  }

  public void b(long key, byte keyByte) {
  }

  void R(long key) {
  }
}
