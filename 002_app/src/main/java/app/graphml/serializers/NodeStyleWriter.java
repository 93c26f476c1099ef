/*
 * Writes any EditStyle item as a y:NodeStyle element with edit set to true and marks the event
 * handled; the style's own settings are not written, and NodeStyleReader reads the element back as
 * a fresh default EditStyle.
 */
package app.graphml.serializers;

import app.graphml.GraphmlNamespaces;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteEvent;
import app.graphml.output.XmlWriter;
import app.edit.EditStyle;

/** Writes that a node has an edit style. */
class NodeStyleWriter implements OutputHandler {
  private final GraphmlSerializerRegistry registry;

  NodeStyleWriter(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(WriteEvent event) {
    if (event.getItem() instanceof EditStyle value) {
      XmlWriter writer = event.getWriter();
      writer.writeStartElement("y", "NodeStyle", GraphmlNamespaces.EXTENSION_NAMESPACE);
      writer.writeAttribute("edit", true);
      writer.writeEndElement();
      event.setHandled(true);
    }
  }
}
