package app.graphml.serializers;

import app.automaton.Automaton;
import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** A realized graph keeps no data of its graphs, so nothing is read for them. */
class DefaultGraphReadHandler implements GraphReadHandler {
  private final GraphmlSerializerRegistry registry;

  DefaultGraphReadHandler(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  /**
   * Does nothing, so graph data is never read or checked here.
   */
  public void handle(Automaton item, Node node, ReadContext context) {
  }
}
