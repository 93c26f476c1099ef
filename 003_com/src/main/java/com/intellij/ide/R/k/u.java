/*
 * A Swing panel whose constructor ignores all three of its arguments.
 */
package com.intellij.ide.R.k;

import javax.swing.JPanel;

public class u extends JPanel {

  public u(Object p0, long p1, byte p2) {
  }
}
