/*
 * Names diagram directions; the four constants alias the layout's compass values, not instances of
 * this class.
 */
package diagram.layout;

/** A direction of the diagram; up is the layout's north. */
public class Direction {
  public static final app.layout.Direction UP = app.layout.Direction.NORTH;
  public static final app.layout.Direction RIGHT = app.layout.Direction.EAST;
  public static final app.layout.Direction DOWN = app.layout.Direction.SOUTH;
  public static final app.layout.Direction LEFT = app.layout.Direction.WEST;

  private final String name;

  /**
   * Protected, so only subclasses create named directions; toString returns the name.
   */
  protected Direction(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
