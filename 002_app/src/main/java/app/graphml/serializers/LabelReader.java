/*
 * Sets a NodeLabel element's text attribute as the parse result, or the empty string if it is
 * absent; other nodes leave the result unset.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;

/** Reads a label's text. */
class LabelReader implements InputHandler {
  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "NodeLabel".equals(element.getLocalName())) {
      context.setResult(element.getAttribute("text"));
    }
  }
}
