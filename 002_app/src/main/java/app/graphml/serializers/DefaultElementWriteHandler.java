package app.graphml.serializers;

import app.graphml.output.ElementWriteHandler;
import app.graphml.output.GraphmlWriteException;
import app.graphml.output.WriteContext;

/** Writes an element's realizer, if the writer has a handler for it. */
class DefaultElementWriteHandler implements ElementWriteHandler {
  public void writeElement(Object item, WriteContext context) {
    try {
      // The result is ignored, so an item no handler writes is skipped.
      context.getGraphmlWriter().writeObject(item, context);
    }
    catch (GraphmlWriteException e) {
      // Unchecked because writeElement declares no exception.
      throw new IllegalStateException(e);
    }
  }
}
