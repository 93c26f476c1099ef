/*
 * Serializer for the ShapeNode kind, also the one RealizerSerializers supplies for realizers of
 * unknown kind.
 */
package app.graphml.serializers;

import app.edit.NodeRealizer;

/** Writes ShapeNode realizers. */
public class ShapeNodeSerializer implements NodeRealizerSerializer {
  public String getName() {
    return "ShapeNode";
  }

  public Class getRealizerClass() {
    return NodeRealizer.class;
  }
}
