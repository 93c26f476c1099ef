/*
 * Parses a data element into a node realizer through RealizerReader, which matches the element's
 * local name against the registry's node serializers.
 */
package app.graphml.serializers;

import app.graphml.input.DataReadEvent;
import app.graphml.input.DataReader;
import app.io.graphml.input.DeserializationException;
import app.io.graphml.input.ParseContext;

/** Reads realizer data with the registry's realizer reader. */
class RealizerDataReader implements DataReader {
  private final GraphmlSerializerRegistry registry;

  RealizerDataReader(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(DataReadEvent event) throws DeserializationException {
    // An event already handled keeps the earlier reader's result.
    if (event.isHandled()) {
      return;
    }
    ParseContext context = new ParseContext(event.getElement());
    new RealizerReader(this.registry).handle(context);
    // No matching serializer leaves the event's result unset.
    if (context.getResult() != null) {
      event.setResult(context.getResult());
    }
  }
}
