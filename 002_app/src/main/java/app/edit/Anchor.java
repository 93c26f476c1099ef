package app.edit;

import app.geom.Point;

/**
 * Where a node view sits.
 */
public class Anchor {
  private final Point point;

  public Anchor(Point point) {
    this.point = point;
  }

  public Point getPoint() {
    return this.point;
  }
}
