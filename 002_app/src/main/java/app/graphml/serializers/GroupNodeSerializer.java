/*
 * Gives GroupNode as its kind's name, and the general NodeRealizer class as its realizer class.
 */
package app.graphml.serializers;

import app.edit.NodeRealizer;

/** Writes GroupNode realizers. */
public class GroupNodeSerializer implements NodeRealizerSerializer {
  public String getName() {
    return "GroupNode";
  }

  public Class getRealizerClass() {
    return NodeRealizer.class;
  }
}
