package app.edit.grouping;

import app.automaton.Automaton;

/** The grouping of a graph's nodes, where the graph has one. */
public class GroupingSupport {
  /** The grouping of the graph, or null when its nodes are not grouped: no graph here keeps a grouping. */
  public static GroupingSupport of(Automaton automaton) {
    // Callers must handle null, since every graph gets null here.
    return null;
  }
}
