package app.graphml.serializers;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** Keeps what an element's data gave it: the values its reader read for it. */
class DefaultLabelReadHandler implements LabelReadHandler {
  private final GraphmlSerializerRegistry registry;
  private final Map<Object, List> values = new IdentityHashMap<>();

  DefaultLabelReadHandler(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(String item, Node node, ReadContext context) {
    this.values.put(item, context.getReader().getData(item));
  }
}
