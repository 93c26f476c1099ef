package app.graphml.serializers;

import app.automaton.State;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** Keeps what an element's data gave it: the values its reader read for it. */
class DefaultNodeReadHandler implements NodeReadHandler {
  private final GraphmlSerializerRegistry registry;
  private final Map<Object, List> values = new IdentityHashMap<>();

  DefaultNodeReadHandler(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(State item, Node node, ReadContext context) {
    this.values.put(item, context.getReader().getData(item));
  }
}
