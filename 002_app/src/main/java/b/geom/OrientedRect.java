/*
 * Holds an axis-parallel box as center and size, so it moves by its center; getRectangle rebuilds
 * corner form on each call.
 */
package b.geom;

import layout.geometry.Point;
import layout.geometry.Rect;

/** An axis-parallel box given by its center and size. */
public class OrientedRect {
  private double centerX;
  private double centerY;
  private double width;
  private double height;

  public OrientedRect(Rect rect) {
    this.width = rect.getWidth();
    this.height = rect.getHeight();
    // Center is corner plus half the size: corner (10, 20) and size 4×6 give center (12, 23).
    this.centerX = rect.getX() + width / 2;
    this.centerY = rect.getY() + height / 2;
  }

  public Rect getRectangle() {
    return new Rect(centerX - width / 2, centerY - height / 2, width, height);
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public Point getCenter() {
    return new Point(centerX, centerY);
  }

  public void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public void moveTo(Point center) {
    this.centerX = center.getX();
    this.centerY = center.getY();
  }

  /** True if the box and the rectangle overlap by more than the tolerance. */
  public static boolean intersects(OrientedRect box, Rect rect, double tolerance) {
    // Per axis, each start must lie more than tolerance before the other's end: x 0..10 against
    // 8..20 overlaps at tolerance 1 (8 < 9), not at 3 (8 < 7 fails).
    Rect r = box.getRectangle();
    return r.getX() < rect.getX() + rect.getWidth() - tolerance && rect.getX() < r.getX() + r.getWidth() - tolerance
        && r.getY() < rect.getY() + rect.getHeight() - tolerance && rect.getY() < r.getY() + r.getHeight() - tolerance;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof OrientedRect other && centerX == other.centerX && centerY == other.centerY && width == other.width
        && height == other.height;
  }

  @Override
  public int hashCode() {
    // Only the center is hashed, so same-center boxes of any size collide.
    return Double.hashCode(centerX) * 31 + Double.hashCode(centerY);
  }
}
