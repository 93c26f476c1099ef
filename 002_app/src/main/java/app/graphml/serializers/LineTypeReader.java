/*
 * Turns a LineStyle element into a BasicStroke of its width attribute, with the stroke's other
 * settings at their defaults; a missing or non-numeric width throws NumberFormatException.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import java.awt.BasicStroke;

/** Reads a line style into a stroke. */
class LineTypeReader implements InputHandler {
  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "LineStyle".equals(element.getLocalName())) {
      context.setResult(new BasicStroke(Float.parseFloat(element.getAttribute("width"))));
    }
  }
}
