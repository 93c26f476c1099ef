package layout.geometry;

import layout.routing.Direction;

/** A straight piece of a route from its start to its end point. */
public class Segment {
  private final Point start;
  private final Point end;

  public Segment(Point start, Point end) {
    this.start = start;
    this.end = end;
  }

  public Point getStart() {
    return start;
  }

  public Point getEnd() {
    return end;
  }

  /** The main direction from start to end, north being smaller y. */
  public Direction getDirection() {
    double dx = end.getX() - start.getX();
    double dy = end.getY() - start.getY();
    // Ties go horizontal: (0,0) to (3,-3) is EAST, and so is a zero-length segment.
    if (Math.abs(dx) >= Math.abs(dy)) {
      return dx >= 0 ? Direction.EAST : Direction.WEST;
    }
    // y grows downward, so a positive dy is SOUTH.
    return dy >= 0 ? Direction.SOUTH : Direction.NORTH;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Segment other && start.equals(other.start) && end.equals(other.end);
  }

  @Override
  public int hashCode() {
    return start.hashCode() * 31 + end.hashCode();
  }

  @Override
  public String toString() {
    return start + " -> " + end;
  }
}
