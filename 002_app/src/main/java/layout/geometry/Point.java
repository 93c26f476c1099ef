/*
 * An immutable point whose coordinates are public final fields.
 */
package layout.geometry;

/** A point of a route. */
public class Point {
  public final double x;
  public final double y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  @Override
  public boolean equals(Object o) {
    // Equal only when both coordinates match exactly, with no tolerance.
    return o instanceof Point other && x == other.x && y == other.y;
  }

  @Override
  public int hashCode() {
    return Double.hashCode(x) * 31 + Double.hashCode(y);
  }

  @Override
  public String toString() {
    // Prints as "(x, y)", e.g. "(1.0, 2.5)".
    return "(" + x + ", " + y + ")";
  }
}
