package app.automaton;

/**
 * A graph element: its index in the graph and its attribute values.
 */
public class Record {
  /** Attribute values by slot. */
  Object[] values = new Object[0];

  /** The element's position in its graph. */
  int index;

  /**
   * Sets the index without looking at the graph's dirty flag.
   */
  void assignIndex(int index) {
    this.index = index;
  }
}
