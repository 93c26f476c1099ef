/*
 * Writes a Tuple as a Group element holding only its member count, for example size="3" for three
 * members; the members are not written, so GroupReader can give back only that number.
 */
package app.graphml.serializers;

import app.graphml.GraphmlNamespaces;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteEvent;
import app.graphml.output.XmlWriter;
import app.automaton.Tuple;

/** Writes a group by the number of its members. */
class GroupWriter implements OutputHandler {
  private final GraphmlSerializerRegistry registry;

  GroupWriter(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(WriteEvent event) {
    if (event.getItem() instanceof Tuple value) {
      XmlWriter writer = event.getWriter();
      writer.writeStartElement("y", "Group", GraphmlNamespaces.EXTENSION_NAMESPACE);
      writer.writeAttribute("size", Integer.toString(value.size()));
      writer.writeEndElement();
      event.setHandled(true);
    }
  }
}
