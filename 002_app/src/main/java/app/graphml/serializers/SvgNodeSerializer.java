/*
 * Serializer matching the SVGNode kind, writing the default box, fill, border and label.
 */
package app.graphml.serializers;

import app.edit.NodeRealizer;

/** Writes SVGNode realizers. */
public class SvgNodeSerializer implements NodeRealizerSerializer {
  public String getName() {
    return "SVGNode";
  }

  public Class getRealizerClass() {
    return NodeRealizer.class;
  }
}
