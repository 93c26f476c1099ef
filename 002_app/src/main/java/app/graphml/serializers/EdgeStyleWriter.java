/*
 * Writes a BasicStroke array as an EdgeStyle element whose widths attribute lists each stroke's
 * line width joined by single spaces, for example "1.0 2.5" for widths 1 and 2.5, or an empty
 * string for no strokes; only the width of each stroke is kept.
 */
package app.graphml.serializers;

import app.graphml.GraphmlNamespaces;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteEvent;
import app.graphml.output.XmlWriter;
import java.awt.BasicStroke;

/** Writes an edge's strokes, each by its width. */
class EdgeStyleWriter implements OutputHandler {
  private final GraphmlSerializerRegistry registry;

  EdgeStyleWriter(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(WriteEvent event) {
    if (event.getItem() instanceof BasicStroke[] value) {
      XmlWriter writer = event.getWriter();
      writer.writeStartElement("y", "EdgeStyle", GraphmlNamespaces.EXTENSION_NAMESPACE);
      writer.writeAttribute("widths", java.util.Arrays.stream(value).map(s -> Float.toString(s.getLineWidth())).reduce((a, b) -> a + " " + b).orElse(""));
      writer.writeEndElement();
      event.setHandled(true);
    }
  }
}
