package app.graphml.output;

/** Writes an object as an element of a GraphML document, if it is of a kind it handles. */
public interface OutputHandler {
  /**
   * Must mark the event handled, or later handlers write the item again.
   */
  void handle(WriteEvent event) throws GraphmlWriteException;
}
