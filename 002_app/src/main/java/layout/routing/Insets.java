package layout.routing;

import app.automaton.State;

/** The free space a node keeps around it on each side. */
public class Insets {
  /**
   * One shared all-zero instance; fields are final, so sharing it cannot leak changes.
   */
  public static final Insets NONE = new Insets(0, 0, 0, 0);

  public final double top;
  public final double left;
  public final double bottom;
  public final double right;

  public Insets(double top, double left, double bottom, double right) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  /** The insets the diagram gives the node, or none. */
  public static Insets of(Diagram diagram, State node) {
    // Nodes without an entry get NONE, so callers never see null.
    Insets insets = diagram.getInsets(node);
    return insets != null ? insets : NONE;
  }

  @Override
  public boolean equals(Object o) {
    // Sides are compared exactly with ==, with no tolerance.
    return o instanceof Insets other && top == other.top && left == other.left && bottom == other.bottom && right == other.right;
  }

  @Override
  public int hashCode() {
    // Each side has its own weight, so insets with sides swapped usually hash differently.
    return Double.hashCode(top) * 31 + Double.hashCode(left) * 17 + Double.hashCode(bottom) * 7 + Double.hashCode(right);
  }
}
