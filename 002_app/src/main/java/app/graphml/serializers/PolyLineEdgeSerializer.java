/*
 * Edge realizer serializer whose name is PolyLineEdge.
 */
package app.graphml.serializers;

/** Writes PolyLineEdge realizers. */
public class PolyLineEdgeSerializer implements EdgeRealizerSerializer {
  public String getName() {
    return "PolyLineEdge";
  }
}
