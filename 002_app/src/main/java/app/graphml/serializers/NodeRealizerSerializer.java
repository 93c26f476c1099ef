package app.graphml.serializers;

import java.awt.geom.Rectangle2D;

import app.edit.NodeRealizer;
import app.graphml.GraphmlNamespaces;
import app.graphml.output.WriteContext;
import app.graphml.output.XmlWriter;

/** Writes the realizers of one kind of node: an element named after the kind, with the node's box. */
public interface NodeRealizerSerializer {
  String getName();

  Class getRealizerClass();

  default String getNamespaceURI() {
    return GraphmlNamespaces.EXTENSION_NAMESPACE;
  }

  default String getNamespacePrefix() {
    return "y";
  }

  default boolean canHandle(NodeRealizer realizer, WriteContext context) {
    return getName().equals(realizer.getKind());
  }

  default void writeAttributes(NodeRealizer realizer, XmlWriter writer, WriteContext context) {
  }

  default void writeContent(NodeRealizer realizer, XmlWriter writer, WriteContext context) {
    Rectangle2D bounds = realizer.getBounds();
    writer.writeStartElement("y", "Geometry", GraphmlNamespaces.EXTENSION_NAMESPACE);
    writer.writeAttribute("x", bounds.getX()).writeAttribute("y", bounds.getY());
    writer.writeAttribute("width", bounds.getWidth()).writeAttribute("height", bounds.getHeight());
    writer.writeEndElement();
  }
}
