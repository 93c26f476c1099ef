package app.edit;

import layout.geometry.Point;

/** A guide line through the center of a label's owner. */
public class CenterGuideLine extends GuideLine {
  public CenterGuideLine(byte orientation, Point center, double from, double to) {
    // Type 16 is the center side; no owner, weight 1.0.
    super(orientation, (byte) 16, center, from, to, null, 1.0);
  }
}
