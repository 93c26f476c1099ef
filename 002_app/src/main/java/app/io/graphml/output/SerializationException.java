package app.io.graphml.output;

import app.graphml.output.GraphmlWriteException;

/** An object could not be written as GraphML. */
public class SerializationException extends GraphmlWriteException {
  /**
   * A subtype of GraphmlWriteException, so catching that also catches this.
   */
  public SerializationException(String message) {
    super(message);
  }
}
