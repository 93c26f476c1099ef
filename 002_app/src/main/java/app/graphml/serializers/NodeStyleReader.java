/*
 * Yields a new default EditStyle for each NodeStyle element; none of its attributes are read, so
 * only the element's presence matters, and other nodes leave the result unset.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import app.edit.EditStyle;

/** Reads a node's edit style. */
class NodeStyleReader implements InputHandler {
  private final GraphmlSerializerRegistry registry;

  NodeStyleReader(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "NodeStyle".equals(element.getLocalName())) {
      context.setResult(new EditStyle());
    }
  }
}
