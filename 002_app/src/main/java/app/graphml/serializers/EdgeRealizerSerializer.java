package app.graphml.serializers;

/** Writes the realizers of one kind of edge, named after the kind. */
public interface EdgeRealizerSerializer {
  /**
   * The kind name, such as ArcEdge or BezierEdge.
   */
  String getName();
}
