// Stand-in for the host IDE platform's grid-bag constraints builder: each cell starts from the defaults.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

public class GridBag extends GridBagConstraints {
  private int defaultFill = NONE;
  private int defaultAnchor = CENTER;
  private double defaultWeightX;
  private double defaultWeightY;
  private Insets defaultInsets = new Insets(0, 0, 0, 0);
  private int defaultPaddingX;
  private final Map<Integer, Double> columnWeightX = new HashMap<>();

  public GridBag() {
    gridx = -1;
    gridy = 0;
  }

  // the constraints for the next cell of this row
  public GridBag next() {
    gridx += gridwidth > 0 ? Math.max(gridwidth, 1) : 1;
    if (gridx < 0) gridx = 0;
    gridwidth = 1;
    fill = defaultFill;
    anchor = defaultAnchor;
    weightx = columnWeightX.getOrDefault(gridx, defaultWeightX);
    weighty = defaultWeightY;
    insets = (Insets) defaultInsets.clone();
    ipadx = defaultPaddingX;
    return this;
  }

  // the start of the next row; next() gives its first cell
  public GridBag nextLine() {
    gridy = gridx < 0 ? gridy : gridy + 1;
    gridx = -1;
    gridwidth = 0;
    return this;
  }

  public GridBag setDefaultFill(int fill) {
    defaultFill = fill;
    return this;
  }

  public GridBag setDefaultAnchor(int anchor) {
    defaultAnchor = anchor;
    return this;
  }

  public GridBag setDefaultWeightX(double weightX) {
    defaultWeightX = weightX;
    return this;
  }

  public GridBag setDefaultWeightX(int column, double weightX) {
    columnWeightX.put(column, weightX);
    return this;
  }

  public GridBag setDefaultWeightY(double weightY) {
    defaultWeightY = weightY;
    return this;
  }

  public GridBag setDefaultInsets(Insets insets) {
    defaultInsets = insets;
    return this;
  }

  public GridBag setDefaultPaddingX(int paddingX) {
    defaultPaddingX = paddingX;
    return this;
  }

  /**
   * The values are used as given here, while the platform's GridBag scales these insets with the
   * UI.
   */
  public GridBag insets(int top, int left, int bottom, int right) {
    insets = new Insets(top, left, bottom, right);
    return this;
  }

  public GridBag insets(Insets insets) {
    this.insets = (Insets) insets.clone();
    return this;
  }

  public GridBag insetTop(int top) {
    insets = new Insets(top, insets.left, insets.bottom, insets.right);
    return this;
  }

  public GridBag insetBottom(int bottom) {
    insets = new Insets(insets.top, insets.left, bottom, insets.right);
    return this;
  }

  public GridBag weightx(double weightX) {
    this.weightx = weightX;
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

  public GridBag fillCellNone() {
    fill = NONE;
    return this;
  }

  // the cell spans the given number of columns
  public GridBag coverLine(int columns) {
    gridwidth = columns;
    return this;
  }
}
