package app.io.graphml.output;

/** Writes objects as GraphML elements. */
public interface SerializationHandler {
  void serialize(SerializationEvent event) throws SerializationException;
}
