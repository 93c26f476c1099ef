// Stand-in for the host IDE platform's grid-bag constraints builder.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;

public class GridBag extends GridBagConstraints {
  public GridBag setDefaultFill(int fill) {
    this.fill = fill;
    return this;
  }

  public GridBag setDefaultAnchor(int anchor) {
    this.anchor = anchor;
    return this;
  }

  // the constraints for the first cell of the next row
  public GridBag nextLine() {
    gridx = 0;
    gridy++;
    return this;
  }

  public GridBag insetTop(int top) {
    insets = new java.awt.Insets(top, insets.left, insets.bottom, insets.right);
    return this;
  }

  public GridBag weighty(double weightY) {
    this.weighty = weightY;
    return this;
  }

  public GridBag fillCell() {
    fill = BOTH;
    return this;
  }

  public GridBag setDefaultWeightX(double weightX) {
    this.weightx = weightX;
    return this;
  }
}
