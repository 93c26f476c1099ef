/*
 * Makes nodes and edges by asking the graph itself; GraphmlReader calls createNode once per node
 * element and createEdge only after every node exists.
 */
package app.graphml.serializers;

import app.automaton.Automaton;
import app.automaton.State;
import app.automaton.Transition;
import app.graphml.input.GraphElementFactory;

/** Makes a realized graph's nodes and edges. */
class DefaultElementFactory implements GraphElementFactory {
  public State createNode(Automaton graph) {
    return graph.createNode();
  }

  public Transition createEdge(Automaton graph, State source, State target) {
    return graph.createEdge(source, target);
  }
}
