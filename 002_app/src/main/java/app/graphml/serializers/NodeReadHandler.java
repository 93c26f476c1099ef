package app.graphml.serializers;

import app.automaton.State;
import org.w3c.dom.Node;

import app.graphml.input.ReadContext;
import app.io.graphml.input.DeserializationException;

/** Reads what a node element adds to the element of the graph it describes. */
public interface NodeReadHandler {
  /**
   * Throws DeserializationException when the node element cannot be read into the state.
   */
  void handle(State item, Node node, ReadContext context) throws DeserializationException;
}
