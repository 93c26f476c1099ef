package app.automaton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.graph.AutomatonEvent;
import app.graph.AutomatonListener;

/**
 * A graph: its edges, each linked into the edge lists of its end nodes. As the Accessor of its elements'
 * attributes, it makes the slots that hold them.
 */
public class Automaton extends Accessor {
  /** Set when node and edge indices no longer follow the node and edge lists. */
  boolean indicesDirty;

  private final List<Transition> edges = new ArrayList<>();
  private final List<State> nodes = new ArrayList<>();
  /**
   * A copy-on-write list lets a listener add listeners while an event is being fired without
   * breaking the loop.
   */
  private final List<AutomatonListener> listeners = new CopyOnWriteArrayList<>();
  private Object style;

  public void addListener(AutomatonListener listener) {
    this.listeners.add(listener);
  }

  private void fire(int type, Object data) {
    AutomatonEvent event = new AutomatonEvent(this, type, data);
    for (AutomatonListener listener : this.listeners) {
      listener.onGraphEvent(event);
    }
  }

  public void setStyle(Object style) {
    this.style = style;
  }

  public State createNode() {
    State node = new State();
    node.automaton = this;
    // The index is the list size before adding, so it equals the node's position without a
    // reindex.
    node.assignIndex(this.nodes.size());
    this.nodes.add(node);
    fire(0, node);
    return node;
  }

  /** Removes the node with its edges; listeners hear of it before (2) and after (3). */
  public void removeNode(State node) {
    fire(2, node);
    // unlink moves firstOutEdge on to the next edge, so each loop ends when its list is empty.
    while (node.firstOutEdge != null) {
      unlink(node.firstOutEdge);
    }
    while (node.firstInEdge != null) {
      unlink(node.firstInEdge);
    }
    // Removing from the middle shifts every later node's position, hence the dirty flag.
    this.nodes.remove(node);
    this.indicesDirty = true;
    fire(3, node);
  }

  /** Makes parent the node's only parent in a tree: its edge from the old parent goes, one from the new comes. */
  public void setParent(State child, State parent) {
    // Only the first incoming edge goes; with a null parent the child is just detached.
    if (child.firstInEdge != null) {
      unlink(child.firstInEdge);
    }
    if (parent != null) {
      createEdge(parent, child);
    }
  }

  /** Moves the nodes, with their edges, into the target graph; this graph's listeners hear of it (11). */
  public void moveNodes(Tuple moved, Automaton target) {
    for (StateStepper step = moved.states(); step.isValid(); step.advance()) {
      State node = step.getState();
      this.nodes.remove(node);
      node.automaton = target;
      node.assignIndex(target.nodes.size());
      target.nodes.add(node);
      // An edge between two moved nodes is met from both ends; moveEdge moves it only once.
      for (Transition edge = node.firstOutEdge; edge != null; edge = edge.nextOut) {
        moveEdge(edge, target);
      }
      for (Transition edge = node.firstInEdge; edge != null; edge = edge.nextIn) {
        moveEdge(edge, target);
      }
    }
    this.indicesDirty = true;
    fire(11, moved);
  }

  private void moveEdge(Transition edge, Automaton target) {
    // remove is false for an edge already moved, so the target never gets it twice.
    if (this.edges.remove(edge)) {
      edge.automaton = target;
      edge.assignIndex(target.edges.size());
      target.edges.add(edge);
    }
  }

  private void unlink(Transition edge) {
    State from = edge.getFrom();
    State to = edge.getTo();
    // At each end, a missing neighbour means the edge was the head or tail of that list, so the
    // node's own pointer moves instead.
    if (edge.prevOut != null) edge.prevOut.nextOut = edge.nextOut; else from.firstOutEdge = edge.nextOut;
    if (edge.nextOut != null) edge.nextOut.prevOut = edge.prevOut; else from.lastOutEdge = edge.prevOut;
    if (edge.prevIn != null) edge.prevIn.nextIn = edge.nextIn; else to.firstInEdge = edge.nextIn;
    if (edge.nextIn != null) edge.nextIn.prevIn = edge.prevIn; else to.lastInEdge = edge.prevIn;
    edge.unlink();
    this.edges.remove(edge);
    this.indicesDirty = true;
  }

  /** Adds an edge from one node to another, last in both nodes' lists. */
  public Transition createEdge(State from, State to) {
    return new Transition(this, from, null, to, null, 0, 0);
  }

  /** Walks the nodes in the order they were made. */
  public StateStepper states() {
    // Tuple copies the node list, so the stepper sees the nodes as they were at this call.
    return new Tuple(this.nodes).states();
  }

  /**
   * Adds the edge: after prevOut in the source's outgoing list and before nextIn in the target's incoming list,
   * or at the end of a list when no neighbour is given.
   */
  void insertEdge(Transition edge, State from, Transition nextIn, State to, Transition prevOut, int syntax, int type) {
    // The index is the list size before adding, matching the edge's position.
    edge.attach(this, from, to, edges.size());
    edges.add(edge);

    // Without prevOut the edge goes after the current tail, so it becomes last.
    Transition before = prevOut != null ? prevOut : from.lastOutEdge;
    edge.prevOut = before;
    edge.nextOut = before != null ? before.nextOut : null;
    if (before != null) before.nextOut = edge; else from.firstOutEdge = edge;
    if (edge.nextOut != null) edge.nextOut.prevOut = edge; else from.lastOutEdge = edge;

    Transition after = nextIn;
    edge.nextIn = after;
    // Without nextIn the edge goes after the incoming tail, so it becomes last.
    edge.prevIn = after != null ? after.prevIn : to.lastInEdge;
    if (after != null) after.prevIn = edge; else to.lastInEdge = edge;
    if (edge.prevIn != null) edge.prevIn.nextIn = edge; else to.firstInEdge = edge;
  }

  /** Gives every edge its position in the edge list as its index. */
  void reindex() {
    // Both lists are renumbered; afterwards every index equals its list position.
    for (int i = 0; i < edges.size(); i++) {
      edges.get(i).assignIndex(i);
    }
    for (int i = 0; i < nodes.size(); i++) {
      nodes.get(i).assignIndex(i);
    }
    indicesDirty = false;
  }
}
