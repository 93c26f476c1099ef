package app.base;

/** A point's coordinates. */
public interface Coordinate {
  double getX();

  double getY();
}
