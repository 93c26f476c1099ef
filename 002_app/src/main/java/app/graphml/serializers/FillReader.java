/*
 * Reads a Fill element's color attribute with Color.decode, so "#FF0000" gives red; a value it
 * cannot parse throws NumberFormatException.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import java.awt.Color;

/** Reads a fill color. */
class FillReader implements InputHandler {
  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "Fill".equals(element.getLocalName())) {
      context.setResult(Color.decode(element.getAttribute("color")));
    }
  }
}
