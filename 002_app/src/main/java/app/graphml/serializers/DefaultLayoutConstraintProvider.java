package app.graphml.serializers;

import app.automaton.Automaton;
import app.automaton.State;
import app.edit.grouping.GroupingSupport;
import app.graphml.output.LayoutConstraintProvider;

/** The layout constraints of a grouped graph: a node is constrained to stay in its group. */
class DefaultLayoutConstraintProvider implements LayoutConstraintProvider {
  private final GroupingSupport grouping;
  private final Automaton automaton;

  DefaultLayoutConstraintProvider(GroupingSupport grouping, Automaton automaton) {
    this.grouping = grouping;
    this.automaton = automaton;
  }

  public Object getConstraint(Object item) {
    // Only this automaton's nodes get the grouping; edges, other graphs' nodes and null get null.
    return item instanceof State node && node.getAutomaton() == this.automaton ? this.grouping : null;
  }
}
