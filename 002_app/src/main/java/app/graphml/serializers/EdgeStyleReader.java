/*
 * Reads an EdgeStyle element's widths attribute into one BasicStroke per width: the value is
 * trimmed, split on spaces and empty pieces dropped, so "1.0  2.5" gives two strokes and an empty
 * attribute an empty array.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import java.awt.BasicStroke;

/** Reads an edge's strokes. */
class EdgeStyleReader implements InputHandler {
  private final GraphmlSerializerRegistry registry;

  EdgeStyleReader(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "EdgeStyle".equals(element.getLocalName())) {
      context.setResult(java.util.Arrays.stream(element.getAttribute("widths").trim().split(" ")).filter(s -> !s.isEmpty()).map(s -> new BasicStroke(Float.parseFloat(s))).toArray(BasicStroke[]::new));
    }
  }
}
