package app.geom;

/**
 * A position in the plane.
 */
public class Position {
  private final double x;
  private final double y;

  public Position(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
