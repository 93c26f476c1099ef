package app.edit;

import java.util.HashMap;
import java.util.Map;

import app.automaton.Automaton;
import app.automaton.State;

/**
 * A graph that is edited on screen: the views of its nodes and its edit style.
 */
public class EditGraph extends Automaton {
  private final Map<State, NodeView> views = new HashMap<>();
  private EditStyle editStyle;

  public NodeView getNodeView(State node) {
    // The first lookup makes an empty view at 0,0 with zero size and keeps it; later lookups
    // return that same view.
    return this.views.computeIfAbsent(node, n -> new NodeView());
  }

  public void setEditStyle(EditStyle editStyle) {
    this.editStyle = editStyle;
  }
}
