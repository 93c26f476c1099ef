package app.graphml.output;

/** Gives the layout constraints of a graph's elements. */
public interface LayoutConstraintProvider {
  /**
   * Null means the item has no constraint.
   */
  Object getConstraint(Object item);
}
