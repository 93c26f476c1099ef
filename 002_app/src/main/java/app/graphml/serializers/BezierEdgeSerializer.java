/*
 * Gives BezierEdge as the name of the edge kind it writes.
 */
package app.graphml.serializers;

/** Writes BezierEdge realizers. */
public class BezierEdgeSerializer implements EdgeRealizerSerializer {
  public String getName() {
    return "BezierEdge";
  }
}
