package app.io.graphml.output;

/** An object could not be written as GraphML. */
public class SerializationException extends Exception {
  public SerializationException(String message) {
    super(message);
  }
}
