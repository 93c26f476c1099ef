/*
 * Writes any String item as an empty y:NodeLabel element whose text attribute holds it, the form
 * LabelReader reads back; other items stay unhandled for other output handlers.
 */
package app.graphml.serializers;

import app.graphml.GraphmlNamespaces;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteEvent;
import app.graphml.output.XmlWriter;

/** Writes a label's text. */
class LabelWriter implements OutputHandler {
  public void handle(WriteEvent event) {
    if (event.getItem() instanceof String value) {
      XmlWriter writer = event.getWriter();
      writer.writeStartElement("y", "NodeLabel", GraphmlNamespaces.EXTENSION_NAMESPACE);
      writer.writeAttribute("text", value);
      writer.writeEndElement();
      event.setHandled(true);
    }
  }
}
