/*
 * Serializer whose name, ProxyShapeNode, matches realizer kinds when writing and element local
 * names when reading.
 */
package app.graphml.serializers;

import app.edit.NodeRealizer;

/** Writes ProxyShapeNode realizers. */
public class ProxyNodeSerializer implements NodeRealizerSerializer {
  public String getName() {
    return "ProxyShapeNode";
  }

  public Class getRealizerClass() {
    return NodeRealizer.class;
  }
}
