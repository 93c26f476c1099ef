package app.edit.grouping;

import java.util.Map;
import java.util.WeakHashMap;

import app.automaton.Automaton;

/** The grouping of a graph's nodes, where the graph has one. */
public class GroupingSupport {
  private static final Map<Automaton, GroupingSupport> GROUPINGS = new WeakHashMap<>();

  /** The grouping of the graph, or null when its nodes are not grouped. */
  public static GroupingSupport of(Automaton automaton) {
    synchronized (GROUPINGS) {
      return GROUPINGS.get(automaton);
    }
  }
}
