/*
 * Reads a Geometry element into a Rectangle2D from x, y, width and height; a missing attribute
 * reads as an empty string, which makes Double.parseDouble throw, and other elements leave the
 * result unset.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import java.awt.geom.Rectangle2D;

/** Reads a box. */
class GeometryReader implements InputHandler {
  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "Geometry".equals(element.getLocalName())) {
      context.setResult(new Rectangle2D.Double(Double.parseDouble(element.getAttribute("x")), Double.parseDouble(element.getAttribute("y")),
          Double.parseDouble(element.getAttribute("width")), Double.parseDouble(element.getAttribute("height"))));
    }
  }
}
