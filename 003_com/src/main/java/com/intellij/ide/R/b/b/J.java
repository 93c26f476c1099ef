/*
 * A Swing panel whose constructor and package-private R method do nothing.
 */
package com.intellij.ide.R.b.b;

import javax.swing.JPanel;

public class J<T> extends JPanel {

  public J(long p0, Object p1, Object p2) {
  }

  void R(long key) {
  }
}
