/*
 * Writes a Line2D as an Arrow element with prefix y in the extension namespace, its tail as x1, y1
 * and its head as x2, y2, the attributes ArrowReader reads, then marks the event handled so
 * writeObject stops there.
 */
package app.graphml.serializers;

import app.graphml.GraphmlNamespaces;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteEvent;
import app.graphml.output.XmlWriter;
import java.awt.geom.Line2D;

/** Writes an arrow from its tail to its head. */
class ArrowWriter implements OutputHandler {
  public void handle(WriteEvent event) {
    if (event.getItem() instanceof Line2D value) {
      XmlWriter writer = event.getWriter();
      writer.writeStartElement("y", "Arrow", GraphmlNamespaces.EXTENSION_NAMESPACE);
      writer.writeAttribute("x1", value.getX1()).writeAttribute("y1", value.getY1());
      writer.writeAttribute("x2", value.getX2()).writeAttribute("y2", value.getY2());
      writer.writeEndElement();
      event.setHandled(true);
    }
  }
}
