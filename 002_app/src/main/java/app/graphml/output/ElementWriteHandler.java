package app.graphml.output;

/** Writes what an element of the graph adds to its GraphML element. */
public interface ElementWriteHandler {
  /**
   * Declares no exception, so failures must be thrown unchecked.
   */
  void writeElement(Object item, WriteContext context);
}
