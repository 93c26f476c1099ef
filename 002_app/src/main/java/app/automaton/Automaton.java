package app.automaton;

import java.util.ArrayList;
import java.util.List;

/**
 * A graph: its edges, each linked into the edge lists of its end nodes.
 */
public class Automaton {
  /** Set when edge indices no longer follow the edge list. */
  boolean indicesDirty;

  private final List<Transition> edges = new ArrayList<>();
  private final List<State> nodes = new ArrayList<>();

  public State createNode() {
    State node = new State();
    node.automaton = this;
    node.assignIndex(this.nodes.size());
    this.nodes.add(node);
    return node;
  }

  /** Adds an edge from one node to another, last in both nodes' lists. */
  public Transition createEdge(State from, State to) {
    return new Transition(this, from, null, to, null, 0, 0);
  }

  /** Walks the nodes in the order they were made. */
  public StateStepper states() {
    return new Tuple(this.nodes).states();
  }

  /**
   * Adds the edge: after prevOut in the source's outgoing list and before nextIn in the target's incoming list,
   * or at the end of a list when no neighbour is given.
   */
  void insertEdge(Transition edge, State from, Transition nextIn, State to, Transition prevOut, int syntax, int type) {
    edge.attach(this, from, to, edges.size());
    edges.add(edge);

    Transition before = prevOut != null ? prevOut : from.lastOutEdge;
    edge.prevOut = before;
    edge.nextOut = before != null ? before.nextOut : null;
    if (before != null) before.nextOut = edge; else from.firstOutEdge = edge;
    if (edge.nextOut != null) edge.nextOut.prevOut = edge; else from.lastOutEdge = edge;

    Transition after = nextIn;
    edge.nextIn = after;
    edge.prevIn = after != null ? after.prevIn : to.lastInEdge;
    if (after != null) after.prevIn = edge; else to.lastInEdge = edge;
    if (edge.prevIn != null) edge.prevIn.nextIn = edge; else to.firstInEdge = edge;
  }

  /** Gives every edge its position in the edge list as its index. */
  void reindex() {
    for (int i = 0; i < edges.size(); i++) {
      edges.get(i).assignIndex(i);
    }
    indicesDirty = false;
  }
}
