package app.io.graphml.input;

/** Reads objects from GraphML elements. */
public interface DeserializationHandler {
  void parse(ParseContext context) throws DeserializationException;
}
