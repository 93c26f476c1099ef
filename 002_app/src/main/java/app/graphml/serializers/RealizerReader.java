package app.graphml.serializers;

import java.awt.geom.Rectangle2D;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.edit.NodeRealizer;
import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;

/** Reads a node realizer from an element named after a kind of node the registry has a serializer for. */
class RealizerReader implements InputHandler {
  private final GraphmlSerializerRegistry registry;

  RealizerReader(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    for (Object o : GraphmlSerializerRegistry.getNodeSerializers(this.registry)) {
      NodeRealizerSerializer serializer = (NodeRealizerSerializer) o;
      if (serializer.getName().equals(node.getLocalName())) {
        Rectangle2D bounds = new Rectangle2D.Double();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
          if (children.item(i) instanceof Element geometry && "Geometry".equals(geometry.getLocalName())) {
            bounds.setRect(Double.parseDouble(geometry.getAttribute("x")), Double.parseDouble(geometry.getAttribute("y")),
                Double.parseDouble(geometry.getAttribute("width")), Double.parseDouble(geometry.getAttribute("height")));
          }
        }
        context.setResult(new NodeRealizer(serializer.getName(), bounds));
        return;
      }
    }
  }
}
