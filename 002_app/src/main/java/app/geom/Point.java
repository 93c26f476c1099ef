/*
 * Immutable point whose distance is the Euclidean length computed by Math.hypot.
 */
package app.geom;

/** A point in the plane. */
public class Point {
  private final double x;
  private final double y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double distance(Point other) {
    return Math.hypot(x - other.x, y - other.y);
  }
}
