package app.graphml.input;

import app.io.graphml.input.DeserializationException;
import app.io.graphml.input.ParseContext;

/** Reads an object from an element of a GraphML document. */
public interface InputHandler {
  /**
   * Sets a result only for elements it reads; others are left alone.
   */
  void handle(ParseContext context) throws DeserializationException;
}
