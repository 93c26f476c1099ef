package app.graphml.serializers;

import app.automaton.Transition;
import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** A realized graph keeps no data of its edges, so nothing is read for them. */
class DefaultEdgeReadHandler implements EdgeReadHandler {
  private final GraphmlSerializerRegistry registry;

  DefaultEdgeReadHandler(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  /**
   * Does nothing, so edge data is never read or checked here.
   */
  public void handle(Transition item, Node node, ReadContext context) {
  }
}
