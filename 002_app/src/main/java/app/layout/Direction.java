/*
 * Four fixed direction constants; the private constructor allows no other instances, so the
 * constants can be compared by identity.
 */
package app.layout;

/** A direction of the layout, north up. */
public final class Direction extends diagram.layout.Direction {
  public static final Direction NORTH = new Direction("NORTH");
  public static final Direction EAST = new Direction("EAST");
  public static final Direction SOUTH = new Direction("SOUTH");
  public static final Direction WEST = new Direction("WEST");

  private Direction(String name) {
    super(name);
  }
}
