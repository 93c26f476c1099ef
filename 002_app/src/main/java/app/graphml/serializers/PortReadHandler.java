package app.graphml.serializers;

import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** Reads what a port element adds to the element of the graph it describes. */
public interface PortReadHandler {
  /**
   * The item is untyped, unlike the State the node handler gets.
   */
  void handle(Object item, Node node, ReadContext context);
}
