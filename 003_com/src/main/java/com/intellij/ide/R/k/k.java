/*
 * A button whose constructor ignores its argument, so it has no text.
 */
package com.intellij.ide.R.k;

import javax.swing.JButton;

public class k extends JButton {

  public k(Object p0) {
  }
}
