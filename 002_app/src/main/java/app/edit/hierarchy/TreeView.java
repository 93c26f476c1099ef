package app.edit.hierarchy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.automaton.Automaton;
import app.automaton.State;
import app.automaton.StateStepper;

/**
 * The hierarchy as a Swing tree model: the root graph at the root, a graph's nodes under it, and a group or folder
 * node's inner graph under that node. It records each node's index once an event is handled, so a removal can name
 * the index the node had before it moved.
 */
class TreeView implements TreeModel {
  final GraphView hierarchy;
  final List listeners = new ArrayList();
  /**
   * Maps each node to its index under its parent as last recorded, so a removal can report an
   * index the node no longer has.
   */
  final Map nodeCache = new HashMap();

  TreeView(GraphView hierarchy) {
    this.hierarchy = hierarchy;
    // Records indices before any event, so the first removal already finds them.
    update();
    // Added before any dispatcher, so it hears each event after the dispatcher has read the indices.
    hierarchy.addGraphEventListener(event -> {
      // Cleared first so nodes no longer in the tree keep no old index.
      this.nodeCache.clear();
      // A removed node is still in its graph when the event comes. It is skipped, so its siblings
      // get the indices they will have.
      record(getRoot(), event.getType() == GraphEvent.NODE_REMOVED ? event.getPayload() : null);
    });
  }

  public Object getRoot() {
    return this.hierarchy.getRootGraph();
  }

  private List children(Object parent) {
    Automaton graph = parent instanceof Automaton ? (Automaton) parent : this.hierarchy.getInnerGraph((State) parent);
    List children = new ArrayList();
    if (graph != null) {
      for (StateStepper step = graph.states(); step.isValid(); step.advance()) {
        children.add(step.getState());
      }
    }
    return children;
  }

  public Object getChild(Object parent, int index) {
    // Builds the child list anew on each call. An index out of range throws.
    return children(parent).get(index);
  }

  public int getChildCount(Object parent) {
    return children(parent).size();
  }

  public boolean isLeaf(Object node) {
    return getChildCount(node) == 0;
  }

  public int getIndexOfChild(Object parent, Object child) {
    // Gives -1 when the child is not under the parent.
    return children(parent).indexOf(child);
  }

  /**
   * Edits made from the tree are ignored.
   */
  public void valueForPathChanged(TreePath path, Object newValue) {
  }

  public void addTreeModelListener(TreeModelListener listener) {
    this.listeners.add(listener);
  }

  public void removeTreeModelListener(TreeModelListener listener) {
    this.listeners.remove(listener);
  }

  /** Records the index of every node. */
  void update() {
    this.nodeCache.clear();
    record(getRoot(), null);
  }

  /** Records the indices under the parent; a node that is being removed is still in its graph, and is left out. */
  private void record(Object parent, Object removed) {
    List children = children(parent);
    children.remove(removed);
    for (int i = 0; i < children.size(); i++) {
      this.nodeCache.put(children.get(i), i);
      // Depth first. Indices count among siblings only.
      record(children.get(i), removed);
    }
  }

  /** The recorded indices follow every event, so a batch's events need nothing more. */
  void prepareUpdate() {
  }

  /** The node's recorded index no longer holds for a node that moves. */
  void invalidate(State node) {
    // Keeps an index already recorded, so the one from before the move survives.
    this.nodeCache.putIfAbsent(this.hierarchy.original(node), indexOf(this, node));
  }

  static int indexOf(TreeView tree, State node) {
    State original = tree.hierarchy.original(node);
    State parent = tree.hierarchy.getParentNode(original);
    // A node with no group parent is looked up under its own graph.
    return tree.getIndexOfChild(parent != null ? parent : original.getAutomaton(), original);
  }

  static int insertIndex(TreeView tree, State node) {
    return indexOf(tree, node);
  }

  static int removeIndex(TreeView tree, State node) {
    Object index = tree.nodeCache.get(tree.hierarchy.original(node));
    // Gives -1 when no index was recorded for the node.
    return index != null ? (Integer) index : -1;
  }

  /** The nodes keep the order of their graph. */
  static boolean isSorted(TreeView tree) {
    return false;
  }
}
