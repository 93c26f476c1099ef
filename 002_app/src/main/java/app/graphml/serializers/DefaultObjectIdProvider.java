package app.graphml.serializers;

import app.automaton.State;
import app.automaton.Transition;
import app.graphml.ObjectIdProvider;

/** Ids for nodes and edges: their kind's letter and their position in the graph. */
class DefaultObjectIdProvider implements ObjectIdProvider {
  private final ObjectIdProvider fallback;

  DefaultObjectIdProvider(ObjectIdProvider fallback) {
    this.fallback = fallback;
  }

  public String getId(Object item) {
    // E.g. index 3 gives e3 for an edge and n3 for a node, so the letter keeps them apart.
    if (item instanceof Transition edge) {
      return "e" + edge.getIndex();
    }
    if (item instanceof State node) {
      return "n" + node.getIndex();
    }
    return this.fallback != null ? this.fallback.getId(item) : String.valueOf(System.identityHashCode(item));
  }
}
