/*
 * Writes a Rectangle2D as a Geometry element with prefix y in the extension namespace, its corner
 * as x and y and its size as width and height, the four attributes GeometryReader reads, then
 * marks the event handled.
 */
package app.graphml.serializers;

import app.graphml.GraphmlNamespaces;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteEvent;
import app.graphml.output.XmlWriter;
import java.awt.geom.Rectangle2D;

/** Writes a box: its position and size. */
class GeometryWriter implements OutputHandler {
  public void handle(WriteEvent event) {
    if (event.getItem() instanceof Rectangle2D value) {
      XmlWriter writer = event.getWriter();
      writer.writeStartElement("y", "Geometry", GraphmlNamespaces.EXTENSION_NAMESPACE);
      writer.writeAttribute("x", value.getX()).writeAttribute("y", value.getY());
      writer.writeAttribute("width", value.getWidth()).writeAttribute("height", value.getHeight());
      writer.writeEndElement();
      event.setHandled(true);
    }
  }
}
