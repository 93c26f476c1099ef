package app.graphml.serializers;

import app.automaton.State;
import org.w3c.dom.Node;

import app.graphml.input.ReadContext;

/** Reads what a node element adds to the element of the graph it describes. */
public interface NodeReadHandler {
  void handle(State item, Node node, ReadContext context);
}
