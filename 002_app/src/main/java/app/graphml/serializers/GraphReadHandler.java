package app.graphml.serializers;

import app.automaton.Automaton;
import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** Reads what a graph element adds to the element of the graph it describes. */
public interface GraphReadHandler {
  /**
   * Declares no checked exception, unlike the node read handler.
   */
  void handle(Automaton item, Node node, ReadContext context);
}
