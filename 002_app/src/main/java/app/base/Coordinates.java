/*
 * Makes mutable points as anonymous objects that hold their own x and y.
 */
package app.base;

/** Makes coordinates. */
public final class Coordinates {
  public static MutableCoordinate create() {
    return create(0, 0);
  }

  public static MutableCoordinate create(double x, double y) {
    // Each call returns a new object whose fields start at the given values; setLocation changes
    // only that object.
    return new MutableCoordinate() {
      private double cx = x;
      private double cy = y;

      @Override
      public double getX() {
        return cx;
      }

      @Override
      public double getY() {
        return cy;
      }

      @Override
      public void setLocation(double nx, double ny) {
        cx = nx;
        cy = ny;
      }
    };
  }
}
