/*
 * Reads an Arrow element into a Line2D from its x1, y1, x2 and y2 attributes; other nodes leave
 * the result unset, and a missing or non-numeric attribute makes Double.parseDouble throw.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import java.awt.geom.Line2D;

/** Reads an arrow. */
class ArrowReader implements InputHandler {
  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "Arrow".equals(element.getLocalName())) {
      context.setResult(new Line2D.Double(Double.parseDouble(element.getAttribute("x1")), Double.parseDouble(element.getAttribute("y1")),
          Double.parseDouble(element.getAttribute("x2")), Double.parseDouble(element.getAttribute("y2"))));
    }
  }
}
