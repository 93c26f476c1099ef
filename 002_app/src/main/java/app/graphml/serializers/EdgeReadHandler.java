package app.graphml.serializers;

import app.automaton.Transition;
import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** Reads what a edge element adds to the element of the graph it describes. */
public interface EdgeReadHandler {
  /**
   * Declares no checked exception, unlike the node read handler.
   */
  void handle(Transition item, Node node, ReadContext context);
}
