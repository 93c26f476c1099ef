package app.io.graphml.output;

import app.graphml.output.GraphmlWriteException;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteEvent;

/** Writes objects as GraphML elements; as an output handler it writes the objects of a document's writing. */
public interface SerializationHandler extends OutputHandler {
  void serialize(SerializationEvent event) throws SerializationException;

  @Override
  default void handle(WriteEvent event) throws GraphmlWriteException {
    // Lets a serialization handler run wherever an output handler is expected.
    serialize(event);
  }
}
