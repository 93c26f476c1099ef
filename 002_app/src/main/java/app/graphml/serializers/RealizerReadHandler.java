package app.graphml.serializers;

import org.w3c.dom.Node;

import app.edit.ConfigurableRealizer;
import app.graphml.input.ReadContext;

/** Reads what a realizer element says of the realizer's configuration. */
public interface RealizerReadHandler {
  /**
   * Returns nothing, so any effect is on the realizer data or the context.
   */
  void handle(ConfigurableRealizer data, Node node, ReadContext context);
}
