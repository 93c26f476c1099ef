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

  /**
   * Adds the edge: after prevOut in the source's outgoing list and before nextIn in the target's incoming list,
   * or at the end of a list when no neighbour is given.
   */
  void insertEdge(Transition edge, State from, Transition nextIn, State to, Transition prevOut, int syntax, int type) {
    edge.attach(this, from, to, edges.size());
    edges.add(edge);

    Transition before = prevOut != null ? prevOut : from.lastOut;
    edge.prevOut = before;
    edge.nextOut = before != null ? before.nextOut : null;
    if (before != null) before.nextOut = edge; else from.firstOut = edge;
    if (edge.nextOut != null) edge.nextOut.prevOut = edge; else from.lastOut = edge;

    Transition after = nextIn;
    edge.nextIn = after;
    edge.prevIn = after != null ? after.prevIn : to.lastIn;
    if (after != null) after.prevIn = edge; else to.lastIn = edge;
    if (edge.prevIn != null) edge.prevIn.nextIn = edge; else to.firstIn = edge;
  }

  /** Gives every edge its position in the edge list as its index. */
  void reindex() {
    for (int i = 0; i < edges.size(); i++) {
      edges.get(i).assignIndex(i);
    }
    indicesDirty = false;
  }
}
