package app.io.graphml.input;

/** A GraphML element could not be read. */
public class DeserializationException extends Exception {
  /**
   * Checked, so every read method that can fail has to declare it.
   */
  public DeserializationException(String message) {
    super(message);
  }
}
