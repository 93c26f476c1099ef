/*
 * Gives GenericEdge as the name of the edge kind it writes.
 */
package app.graphml.serializers;

/** Writes GenericEdge realizers. */
public class GenericEdgeSerializer implements EdgeRealizerSerializer {
  public String getName() {
    return "GenericEdge";
  }
}
