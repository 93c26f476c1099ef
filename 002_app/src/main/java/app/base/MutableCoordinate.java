package app.base;

/** Coordinates that can be set. */
public interface MutableCoordinate extends Coordinate {
  void setLocation(double x, double y);
}
