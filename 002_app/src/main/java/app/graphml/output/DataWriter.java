package app.graphml.output;

/** Writes the data an element of a graph carries. */
public interface DataWriter {
  /**
   * Called for every node and edge, by each data writer in turn.
   */
  void writeData(Object item, WriteContext context) throws GraphmlWriteException;
}
