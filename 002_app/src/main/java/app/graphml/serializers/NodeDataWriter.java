package app.graphml.serializers;

import app.automaton.State;
import app.edit.EditableAutomaton;
import app.graphml.GraphmlNamespaces;
import app.graphml.output.DataWriter;
import app.graphml.output.GraphmlWriteException;
import app.graphml.output.GraphmlWriter;
import app.graphml.output.WriteContext;

/** Writes a realized node's realizer as its graphics data. */
class NodeDataWriter implements DataWriter {
  private final GraphmlSerializerRegistry registry;

  NodeDataWriter(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  /** A realizer that no output handler writes is an error, unless the writer is set to ignore unknown realizers. */
  public void writeData(Object item, WriteContext context) throws GraphmlWriteException {
    // Only a state of an editable automaton with a realizer gets a data element. Any other item
    // writes nothing.
    if (item instanceof State node && node.getAutomaton() instanceof EditableAutomaton realized && realized.getRealizer(node) != null) {
      GraphmlWriter writer = context.getGraphmlWriter();
      // Opened before the realizer is tried. When no handler writes the realizer and unknown
      // realizers are ignored, the element stays empty.
      context.getWriter().writeStartElement("data", GraphmlNamespaces.GRAPHML_NAMESPACE).writeAttribute("key", writer.getKeyId(NodeGraphicsKey.class));
      if (!writer.writeObject(realized.getRealizer(node), context) && !writer.isSet("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS")) {
        throw new GraphmlWriteException("no serializer for a " + realized.getRealizer(node).getKind() + " realizer");
      }
      context.getWriter().writeEndElement();
    }
  }
}
