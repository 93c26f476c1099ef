package app.graph;

import app.automaton.Automaton;

/**
 * A change of a graph: its type, the graph, and what changed.
 */
public class AutomatonEvent {
  private final Automaton automaton;
  private final int type;
  private final Object data;

  /**
   * All fields are final and set only here. The data is stored, not copied.
   */
  public AutomatonEvent(Automaton automaton, int type, Object data) {
    this.automaton = automaton;
    this.type = type;
    this.data = data;
  }

  public int getType() {
    return this.type;
  }

  public Automaton getAutomaton() {
    return this.automaton;
  }

  public Object getData() {
    return this.data;
  }
}
