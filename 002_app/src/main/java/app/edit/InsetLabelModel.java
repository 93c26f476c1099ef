package app.edit;

import b.model.LabelModel;

/** A label model that keeps a label inside its owner, at an inset from the border. */
public class InsetLabelModel implements LabelModel {
  private final double inset;

  public InsetLabelModel(double inset) {
    this.inset = inset;
  }

  public double getInset() {
    return this.inset;
  }
}
