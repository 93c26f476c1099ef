package app.graphml.serializers;

import app.automaton.State;
import app.edit.EditableAutomaton;
import app.graphml.GraphmlNamespaces;
import app.graphml.output.DataWriter;
import app.graphml.output.GraphmlWriteException;
import app.graphml.output.WriteContext;

/** Writes a realized node's realizer as its graphics data. */
class NodeDataWriter implements DataWriter {
  private final GraphmlSerializerRegistry registry;

  NodeDataWriter(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void writeData(Object item, WriteContext context) throws GraphmlWriteException {
    if (item instanceof State node && node.getAutomaton() instanceof EditableAutomaton realized && realized.getRealizer(node) != null) {
      context.getWriter().writeStartElement("data", GraphmlNamespaces.GRAPHML_NAMESPACE).writeAttribute("key", "d0");
      context.getGraphmlWriter().writeObject(realized.getRealizer(node), context);
      context.getWriter().writeEndElement();
    }
  }
}
