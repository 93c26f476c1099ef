/*
 * A box layout container that passes its axis straight to JBBox.
 */
package com.intellij.ide.R.k;

import com.intellij.ui.components.JBBox;

public class m extends JBBox {

  public m(int axis) {
    super(axis);
  }
}
