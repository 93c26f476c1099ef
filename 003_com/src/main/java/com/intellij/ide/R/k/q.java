/*
 * A KeyAdapter with no overrides, so it ignores every key event.
 */
package com.intellij.ide.R.k;

import java.awt.event.KeyAdapter;

public class q extends KeyAdapter {

  public q(Object p0, Object p1) {
  }
}
