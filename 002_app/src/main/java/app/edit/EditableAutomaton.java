/*
 * Keeps a node-to-realizer map beside the graph; getRealizer returns null for a node given none,
 * and setRealizer replaces any earlier realizer.
 */
package app.edit;

import java.util.HashMap;
import java.util.Map;

import app.automaton.Automaton;
import app.automaton.State;

/** A graph whose nodes are drawn by realizers. */
public class EditableAutomaton extends Automaton {
  private final Map<State, NodeRealizer> realizers = new HashMap<>();

  public NodeRealizer getRealizer(State node) {
    return this.realizers.get(node);
  }

  public void setRealizer(State node, NodeRealizer realizer) {
    this.realizers.put(node, realizer);
  }
}
