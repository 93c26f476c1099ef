/*
 * Writes a Color as a Fill element whose color attribute is six upper-case hex digits of its red,
 * green and blue; the mask drops alpha, so red gives "#FF0000" and reads back opaque.
 */
package app.graphml.serializers;

import app.graphml.GraphmlNamespaces;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteEvent;
import app.graphml.output.XmlWriter;
import java.awt.Color;

/** Writes a fill color as #rrggbb. */
class FillWriter implements OutputHandler {
  public void handle(WriteEvent event) {
    if (event.getItem() instanceof Color value) {
      XmlWriter writer = event.getWriter();
      writer.writeStartElement("y", "Fill", GraphmlNamespaces.EXTENSION_NAMESPACE);
      writer.writeAttribute("color", String.format("#%06X", value.getRGB() & 0xFFFFFF));
      writer.writeEndElement();
      event.setHandled(true);
    }
  }
}
