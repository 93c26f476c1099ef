/*
 * A Swing panel with two constructors that both ignore their arguments.
 */
package com.intellij.ide.R.b;

import javax.swing.JPanel;

public class bG extends JPanel {

  public bG(long p0, Object p1) {
  }

  public bG(long p0, Object p1, byte p2) {
  }
}
