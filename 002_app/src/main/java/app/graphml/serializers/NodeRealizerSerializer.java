package app.graphml.serializers;

import app.edit.NodeRealizer;
import app.graphml.GraphmlNamespaces;
import app.graphml.output.GraphmlWriteException;
import app.graphml.output.WriteContext;
import app.graphml.output.XmlWriter;

/** Writes the realizers of one kind of node: an element named after the kind, with the node's box and looks. */
public interface NodeRealizerSerializer {
  String getName();

  Class getRealizerClass();

  default String getNamespaceURI() {
    return GraphmlNamespaces.EXTENSION_NAMESPACE;
  }

  default String getNamespacePrefix() {
    return "y";
  }

  /**
   * Matches on the kind name alone, so every serializer with that name claims the same realizers.
   */
  default boolean canHandle(NodeRealizer realizer, WriteContext context) {
    return getName().equals(realizer.getKind());
  }

  /**
   * Writes no attributes unless overridden.
   */
  default void writeAttributes(NodeRealizer realizer, XmlWriter writer, WriteContext context) {
  }

  /** Writes the box, then the fill, border and label the realizer has, each with the writer's output handlers. */
  default void writeContent(NodeRealizer realizer, XmlWriter writer, WriteContext context) throws GraphmlWriteException {
    // The order is fixed: box, fill, border, label. Null parts are skipped, and writeObject's
    // result is not checked, so an unhandled part writes nothing and raises no error.
    for (Object part : new Object[] {realizer.getBounds(), realizer.getFill(), realizer.getBorder(), realizer.getLabel()}) {
      if (part != null) {
        context.getGraphmlWriter().writeObject(part, context);
      }
    }
  }
}
