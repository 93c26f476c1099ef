package app.graphml.serializers;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Rectangle2D;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.edit.NodeRealizer;
import app.graphml.input.InputHandler;
import app.io.graphml.input.DeserializationException;
import app.io.graphml.input.ParseContext;

/**
 * Reads a node realizer from an element named after a kind of node the registry has a serializer for: its box,
 * fill, border and label are what the registry's input handlers read from its children.
 */
class RealizerReader implements InputHandler {
  private final GraphmlSerializerRegistry registry;

  RealizerReader(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(ParseContext context) throws DeserializationException {
    Node node = context.getCurrentNode();
    // The first serializer whose name equals the element's local name wins. If none matches, the
    // result is never set.
    for (Object o : GraphmlSerializerRegistry.getNodeSerializers(this.registry)) {
      NodeRealizerSerializer serializer = (NodeRealizerSerializer) o;
      if (serializer.getName().equals(node.getLocalName())) {
        // Starts with an empty box, so a realizer read without a bounds child still has one.
        NodeRealizer realizer = new NodeRealizer(serializer.getName(), new Rectangle2D.Double());
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
          // Non-element children, such as whitespace text, are skipped. Each element child goes
          // through the registry's readers.
          Object part = children.item(i) instanceof Element child ? this.registry.readObject(child) : null;
          // Results of other types and nulls are ignored. A later child of the same type overrides
          // an earlier one.
          if (part instanceof Rectangle2D bounds) {
            // Copies into the realizer's existing box instead of replacing it.
            realizer.getBounds().setRect(bounds);
          }
          else if (part instanceof Color fill) {
            realizer.setFill(fill);
          }
          else if (part instanceof BasicStroke border) {
            realizer.setBorder(border);
          }
          else if (part instanceof String label) {
            realizer.setLabel(label);
          }
        }
        context.setResult(realizer);
        return;
      }
    }
  }
}
