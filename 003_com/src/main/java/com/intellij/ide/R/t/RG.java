/*
 * Implements the empty interface u; its constructor discards all three arguments, so instances
 * hold no state.
 */
package com.intellij.ide.R.t;

public class RG implements com.intellij.ide.R.u {

  public RG(long p0, byte p1, Object p2) {
  }
}
