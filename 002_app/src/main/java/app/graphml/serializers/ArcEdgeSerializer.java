/*
 * Gives ArcEdge as the name of the edge kind it writes.
 */
package app.graphml.serializers;

/** Writes ArcEdge realizers. */
public class ArcEdgeSerializer implements EdgeRealizerSerializer {
  public String getName() {
    return "ArcEdge";
  }
}
