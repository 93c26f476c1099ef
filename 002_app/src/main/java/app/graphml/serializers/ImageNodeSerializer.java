/*
 * Gives ImageNode as its kind's name, and the general NodeRealizer class as its realizer class.
 */
package app.graphml.serializers;

import app.edit.NodeRealizer;

/** Writes ImageNode realizers. */
public class ImageNodeSerializer implements NodeRealizerSerializer {
  public String getName() {
    return "ImageNode";
  }

  public Class getRealizerClass() {
    return NodeRealizer.class;
  }
}
