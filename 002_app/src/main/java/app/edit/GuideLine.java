package app.edit;

import layout.geometry.Point;

/**
 * A line a dragged label snaps to: horizontal (orientation 0) or vertical (1), through a point, over a range, and
 * which side of the label it catches (1 top, 2 bottom, 4 left, 8 right, 16 center).
 */
public class GuideLine {
  private final byte orientation;
  private final byte type;
  private final Point point;
  private final double from;
  private final double to;
  private final Object owner;
  private final double weight;

  public GuideLine(byte orientation, byte type, Point point, double from, double to, Object owner, double weight) {
    this.orientation = orientation;
    this.type = type;
    this.point = point;
    this.from = from;
    this.to = to;
    this.owner = owner;
    this.weight = weight;
  }

  public byte getOrientation() {
    return this.orientation;
  }

  public byte getType() {
    return this.type;
  }

  public Point getPoint() {
    return this.point;
  }
}
