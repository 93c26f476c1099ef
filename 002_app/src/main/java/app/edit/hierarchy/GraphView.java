package app.edit.hierarchy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.automaton.Automaton;
import app.automaton.State;
import app.automaton.StateStepper;
import app.automaton.Transition;
import app.automaton.Tuple;
import app.util.ValueMap;

/**
 * The hierarchy of a graph whose group and folder nodes hold inner graphs. It mirrors every node as a proxy in a
 * tree graph whose root stands for the root graph, follows the graphs' changes, and tells its listeners.
 */
public class GraphView {
  /** Obfuscator flag holders: false on the normal path. */
  static boolean trace;
  static boolean fallThrough;

  private final Automaton rootGraph;
  /**
   * The tree graph of proxies. Its first node stands for the root graph.
   */
  private final Automaton graph = new Automaton();
  /**
   * Maps the root graph and every inner graph to the tree node that stands for it.
   */
  private final Map<Automaton, State> graphNodeMap = new HashMap<>();
  /**
   * Together with reverseNodeMap this maps in both directions between a node and its proxy.
   * release clears only the reverse direction.
   */
  private final Map<State, State> nodeMap = new HashMap<>();
  private final ValueMap reverseNodeMap = new ValueMap();
  private final Map<State, Automaton> innerGraphs = new HashMap<>();
  /**
   * A node counts as a folder only if it also has an inner graph. With an inner graph and not in
   * this set, it is a group.
   */
  private final Set<State> folders = new HashSet<>();
  /**
   * Copy-on-write, so a listener may add listeners during fireGraphEvent without disturbing the
   * loop.
   */
  private final List<GraphEventListener> listeners = new CopyOnWriteArrayList<>();

  public GraphView(Automaton rootGraph) {
    this.rootGraph = rootGraph;
    // The root graph's tree node is made first, so getProxyNode(view, null) can find it.
    this.graphNodeMap.put(rootGraph, this.graph.createNode());
    rootGraph.addListener(new GraphChangeHandler(this));
  }

  /** A listener added later hears each event first, as Swing's listener lists do. */
  public void addGraphEventListener(GraphEventListener listener) {
    this.listeners.add(0, listener);
  }

  void fireGraphEvent(GraphEvent event) {
    for (GraphEventListener listener : this.listeners) {
      listener.onEvent(event);
    }
  }

  public Automaton getRootGraph() {
    return this.rootGraph;
  }

  /** The tree node that stands for a graph. */
  State getGraphNode(Automaton automaton) {
    return this.graphNodeMap.get(automaton);
  }

  public Automaton getInnerGraph(State node) {
    return this.innerGraphs.get(node);
  }

  public boolean isGroupNode(State node) {
    return this.innerGraphs.containsKey(node) && !this.folders.contains(node);
  }

  public boolean isFolderNode(State node) {
    return this.innerGraphs.containsKey(node) && this.folders.contains(node);
  }

  /** The node itself, or the node a proxy stands for. */
  State original(State node) {
    State original = getOriginalNode(this, node);
    return original != null ? original : node;
  }

  /** The group or folder node whose inner graph holds the node, or null in the root graph. */
  public State getParentNode(State node) {
    State proxy = getProxyNode(this, node);
    State parent = proxy.getParentEdge() != null ? proxy.getParentEdge().getFrom() : null;
    // A parent tree node with no recorded original also gives null, as for the root.
    return parent != null ? getOriginalNode(this, parent) : null;
  }

  public List getChildren(State node) {
    List children = new ArrayList();
    Automaton inner = getInnerGraph(node);
    // A node without an inner graph gets an empty list.
    if (inner != null) {
      for (StateStepper step = inner.states(); step.isValid(); step.advance()) {
        children.add(step.getState());
      }
    }
    return children;
  }

  /** True if the tree node lies above the other one. */
  boolean isAncestor(State ancestor, State node) {
    // Walks the parent edges to the top. A node is not its own ancestor.
    for (Transition edge = node.getParentEdge(); edge != null; edge = edge.getFrom().getParentEdge()) {
      if (edge.getFrom() == ancestor) {
        return true;
      }
    }
    return false;
  }

  /**
   * Moves the nodes into the inner graph of the parent, which becomes a group node if it is none yet. The parent
   * may also be the tree node that stands for a graph; nodes already in the graph stay where they are.
   */
  public void setParentNode(Tuple nodes, State parent) {
    // Null or the root graph's tree node both mean the root graph itself.
    State group = parent != null && parent != getGraphNode(this.rootGraph) ? original(parent) : null;
    Automaton inner = group != null ? this.innerGraphs.get(group) : this.rootGraph;
    // On first use as a parent, the node gets an inner graph tied to its proxy, and that graph's
    // changes are followed. It is not added to folders, so it becomes a group.
    if (inner == null) {
      inner = new Automaton();
      this.innerGraphs.put(group, inner);
      this.graphNodeMap.put(inner, getProxyNode(this, group));
      inner.addListener(new GraphChangeHandler(this));
    }
    // The first node's graph stands for all of them. The nodes are moved from it, so they must all
    // be in it.
    if (nodes.firstState().getAutomaton() != inner) {
      nodes.firstState().getAutomaton().moveNodes(nodes, inner);
    }
  }

  /** Moves the nodes out of their group into the group's own graph. */
  public void ungroupNodes(Tuple nodes) {
    // An empty tuple has no first node to find the group from.
    if (nodes.size() == 0) {
      return;
    }
    State group = getParentNode(nodes.firstState());
    // Nodes in the root graph have no group and stay put.
    if (group != null) {
      nodes.firstState().getAutomaton().moveNodes(nodes, group.getAutomaton());
    }
  }

  public void unregisterGroup(State node) {
    // Drops the group or folder mark and the inner graph's tree node entry. The node's own proxy
    // entries stay.
    Automaton inner = this.innerGraphs.remove(node);
    this.folders.remove(node);
    if (inner != null) {
      this.graphNodeMap.remove(inner);
    }
  }

  /** Forgets the proxy of a node that leaves the graph. */
  void release(State node) {
    // Only the proxy-to-node entry is cleared; nodeMap keeps the node's entry.
    State proxy = this.nodeMap.get(node);
    if (proxy != null) {
      this.reverseNodeMap.set(proxy, null);
    }
  }

  /**
   * The path of tree objects down to the node's parent, or down to the node itself when inclusive; for a graph,
   * the path down to the node that stands for it. The root graph heads every path.
   */
  public Object[] getPath(Object object, boolean inclusive) {
    LinkedList path = new LinkedList();
    // A graph resolves through its tree node to the node that holds it.
    State node = object instanceof Automaton ? getOriginalNode(this, getGraphNode((Automaton) object)) : original((State) object);
    // Worked example: for node n in group g, getPath(n) is [root, g] and getPath(n, true) is
    // [root, g, n].
    if (node != null && (inclusive || object instanceof Automaton)) {
      path.addFirst(node);
    }
    for (State parent = node != null ? getParentNode(node) : null; parent != null; parent = getParentNode(parent)) {
      path.addFirst(parent);
    }
    // Added to the front last, so the root graph heads the path.
    path.addFirst(this.rootGraph);
    return path.toArray();
  }

  public Object[] getPath(Object object) {
    return getPath(object, false);
  }

  /** The nearest graph that holds both graphs. */
  public Automaton getCommonAncestor(Automaton a, Automaton b) {
    List<Object> pathA = Arrays.asList(getPath(a));
    Object[] pathB = getPath(b);
    Automaton common = this.rootGraph;
    // Compares items by identity from the root down. Worked example: graph A inside g, graph B
    // inside h in A. The paths are [root, g] and [root, g, h], they share up to g, and the answer
    // is A.
    for (int i = 0; i < pathB.length && i < pathA.size() && pathA.get(i) == pathB[i]; i++) {
      if (pathB[i] instanceof State) {
        common = getInnerGraph((State) pathB[i]);
      }
    }
    return common;
  }

  /** The tree node of a node; a tree node stands for itself, and no node for the root graph's. */
  static State getProxyNode(GraphView view, State node) {
    // A null node means the root graph's tree node. A node with no proxy is its own.
    State proxy = node != null ? view.nodeMap.get(node) : view.getGraphNode(view.rootGraph);
    return proxy != null ? proxy : node;
  }

  /** The nodes that stand for the nodes in the hierarchy: each node itself, as no folder here hides its inner nodes. */
  static Tuple getProxyNodes(GraphView view, Tuple nodes) {
    return nodes;
  }

  static void reparent(GraphView view, State child, State parent, Transition edge, boolean folder) {
    // Only relinks the child under the parent in the tree graph.
    view.graph.setParent(child, parent);
  }

  static Automaton getNodeGraph(GraphView view, State node) {
    // A null node stands for the root graph.
    return node != null ? node.getAutomaton() : view.rootGraph;
  }

  static State getOriginalNode(GraphView view, State proxy) {
    return (State) view.reverseNodeMap.get(proxy);
  }

  /**
   * These accessors hand out the maps themselves, not copies, so changes made through them show in
   * the view.
   */
  static Map getGraphNodeMap(GraphView view) {
    return view.graphNodeMap;
  }

  static Automaton getGraph(GraphView view) {
    return view.graph;
  }

  static Map getNodeMap(GraphView view) {
    return view.nodeMap;
  }

  static ValueMap getReverseNodeMap(GraphView view) {
    return view.reverseNodeMap;
  }

  /** The view releases the proxies of every graph it follows. */
  static GraphView getProxy(GraphView view, Automaton automaton) {
    return view;
  }
}
