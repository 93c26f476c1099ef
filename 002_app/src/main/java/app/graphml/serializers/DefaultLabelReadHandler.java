package app.graphml.serializers;

import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** A realized graph keeps no data of its labels, so nothing is read for them. */
class DefaultLabelReadHandler implements LabelReadHandler {
  private final GraphmlSerializerRegistry registry;

  DefaultLabelReadHandler(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  /**
   * Does nothing, so label data is never read here.
   */
  public void handle(String item, Node node, ReadContext context) {
  }
}
