/*
 * Writes a BasicStroke item as a y:LineStyle element carrying only its line width; cap, join and
 * dashes are not written, so LineTypeReader rebuilds a stroke of that width with default settings.
 */
package app.graphml.serializers;

import app.graphml.GraphmlNamespaces;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteEvent;
import app.graphml.output.XmlWriter;
import java.awt.BasicStroke;

/** Writes a line style: the stroke's width. */
class LineTypeWriter implements OutputHandler {
  public void handle(WriteEvent event) {
    if (event.getItem() instanceof BasicStroke value) {
      XmlWriter writer = event.getWriter();
      writer.writeStartElement("y", "LineStyle", GraphmlNamespaces.EXTENSION_NAMESPACE);
      writer.writeAttribute("width", value.getLineWidth());
      writer.writeEndElement();
      event.setHandled(true);
    }
  }
}
