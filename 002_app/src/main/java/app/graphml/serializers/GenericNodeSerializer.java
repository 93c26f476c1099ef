/*
 * Gives GenericNode as its kind's name, and the general NodeRealizer class as its realizer class.
 */
package app.graphml.serializers;

import app.edit.NodeRealizer;

/** Writes GenericNode realizers. */
public class GenericNodeSerializer implements NodeRealizerSerializer {
  public String getName() {
    return "GenericNode";
  }

  public Class getRealizerClass() {
    return NodeRealizer.class;
  }
}
