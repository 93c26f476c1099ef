package app.graphml.output;

/** A graph could not be written as GraphML. */
public class GraphmlWriteException extends Exception {
  /**
   * Only a message is kept; no cause is chained.
   */
  public GraphmlWriteException(String message) {
    super(message);
  }
}
