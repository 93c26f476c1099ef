/*
 * Edge realizer serializer whose name is SplineEdge.
 */
package app.graphml.serializers;

/** Writes SplineEdge realizers. */
public class SplineEdgeSerializer implements EdgeRealizerSerializer {
  public String getName() {
    return "SplineEdge";
  }
}
