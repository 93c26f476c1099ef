package app.edit;

import b.geom.OrientedRect;

/** Where a label is laid out. */
public class LabelLayout {
  private final OrientedRect box;

  public LabelLayout(OrientedRect box) {
    this.box = box;
  }

  public OrientedRect getOrientedBox() {
    return this.box;
  }
}
