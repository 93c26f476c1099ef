package app.graphml.serializers;

import app.automaton.Automaton;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** Keeps what an element's data gave it: the values its reader read for it. */
class DefaultGraphReadHandler implements GraphReadHandler {
  private final GraphmlSerializerRegistry registry;
  private final Map<Object, List> values = new IdentityHashMap<>();

  DefaultGraphReadHandler(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(Automaton item, Node node, ReadContext context) {
    this.values.put(item, context.getReader().getData(item));
  }
}
