package app.io.graphml.input;

import app.graphml.input.InputHandler;

/** Reads objects from GraphML elements; as an input handler it reads the elements of a document's data. */
public interface DeserializationHandler extends InputHandler {
  void parse(ParseContext context) throws DeserializationException;

  @Override
  default void handle(ParseContext context) throws DeserializationException {
    // Routes the input handler call to parse, so implementations write only parse.
    parse(context);
  }
}
