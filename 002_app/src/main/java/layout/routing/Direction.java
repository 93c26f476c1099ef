package layout.routing;

/** The direction a routing move goes in. */
public enum Direction {
  NORTH,
  EAST,
  SOUTH,
  WEST
}
