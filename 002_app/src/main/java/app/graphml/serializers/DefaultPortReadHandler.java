package app.graphml.serializers;

import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** A realized graph keeps no data of its ports, so nothing is read for them. */
class DefaultPortReadHandler implements PortReadHandler {
  private final GraphmlSerializerRegistry registry;

  DefaultPortReadHandler(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  /**
   * Does nothing, so port data is never read here.
   */
  public void handle(Object item, Node node, ReadContext context) {
  }
}
