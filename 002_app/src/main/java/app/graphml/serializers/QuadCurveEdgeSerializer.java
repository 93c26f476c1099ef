/*
 * Edge realizer serializer whose name is QuadCurveEdge.
 */
package app.graphml.serializers;

/** Writes QuadCurveEdge realizers. */
public class QuadCurveEdgeSerializer implements EdgeRealizerSerializer {
  public String getName() {
    return "QuadCurveEdge";
  }
}
