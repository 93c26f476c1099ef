package app.graphml.serializers;

import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** Reads what a label element adds to the element of the graph it describes. */
public interface LabelReadHandler {
  /**
   * Returns nothing, so any effect is on the item or the context.
   */
  void handle(String item, Node node, ReadContext context);
}
