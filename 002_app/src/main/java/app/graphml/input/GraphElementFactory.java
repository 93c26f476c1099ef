package app.graphml.input;

import app.automaton.Automaton;
import app.automaton.State;
import app.automaton.Transition;

/** Makes the nodes and edges a document describes. */
public interface GraphElementFactory {
  /**
   * The reader calls this once per node element, before any edge is made.
   */
  State createNode(Automaton graph);

  Transition createEdge(Automaton graph, State source, State target);
}
