package app.automaton;

/**
 * A node: the heads and tails of its outgoing and incoming edge lists.
 */
public class State extends Record {
  Automaton automaton;
  Transition firstOutEdge;
  Transition lastOutEdge;
  Transition firstInEdge;
  Transition lastInEdge;

  /** Indices are renumbered as the edges' are: the first getIndex after the graph marks them dirty reindexes it. */
  public int getIndex() {
    // A reindex renumbers the whole graph, so the first lookup after a removal costs one pass over
    // all nodes and edges.
    if (this.automaton.indicesDirty) {
      this.automaton.reindex();
    }
    return this.index;
  }

  public Transition getFirstOutEdge() {
    return this.firstOutEdge;
  }

  public Automaton getAutomaton() {
    return this.automaton;
  }

  /** In a tree the edge from the parent is a node's first incoming edge. */
  public Transition getParentEdge() {
    return this.firstInEdge;
  }

  /** The number of edges at this node, loops counted once. */
  public int edgeCount() {
    int count = 0;
    // A loop sits in both lists; it is counted here and skipped below. A node with one loop and
    // one other outgoing edge gives 2.
    for (Transition edge = this.firstOutEdge; edge != null; edge = edge.nextOut) {
      count++;
    }
    for (Transition edge = this.firstInEdge; edge != null; edge = edge.nextIn) {
      if (!edge.isLoop()) {
        count++;
      }
    }
    return count;
  }
}
