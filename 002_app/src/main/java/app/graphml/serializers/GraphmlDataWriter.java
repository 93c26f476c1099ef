package app.graphml.serializers;

import app.automaton.State;
import app.automaton.Transition;
import app.graphml.output.DataWriter;
import app.graphml.output.GraphmlWriteException;
import app.graphml.output.WriteContext;

/** Writes the document-level resources of an element; the graph model has none, so it writes only what it is given as a value. */
class GraphmlDataWriter implements DataWriter {
  private final GraphmlSerializerRegistry registry;

  GraphmlDataWriter(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void writeData(Object item, WriteContext context) throws GraphmlWriteException {
    if (!(item instanceof State) && !(item instanceof Transition)) {
      context.getGraphmlWriter().writeObject(item, context);
    }
  }
}
