package app.graphml.serializers;

import app.automaton.State;
import app.automaton.Transition;
import app.graphml.output.DataWriter;
import app.graphml.output.GraphmlWriteException;
import app.graphml.output.WriteContext;

/** Writes the graph-level data of an element; the graph model has none, so it writes only what it is given as a value. */
class GraphDataWriter implements DataWriter {
  private final GraphmlSerializerRegistry registry;

  GraphDataWriter(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void writeData(Object item, WriteContext context) throws GraphmlWriteException {
    if (!(item instanceof State) && !(item instanceof Transition)) {
      context.getGraphmlWriter().writeObject(item, context);
    }
  }
}
