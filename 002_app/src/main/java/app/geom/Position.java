package app.geom;

/**
 * A position in the plane.
 */
public class Position {
  /**
   * A shared origin; the final fields keep it from changing.
   */
  public static final Position DEFAULT = new Position(0, 0);

  public final double x;
  public final double y;

  public Position(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
