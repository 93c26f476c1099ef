package app.graphml.serializers;

/** The node realizer serializer used when a realizer's kind is not known. */
final class RealizerSerializers {
  static NodeRealizerSerializer getDefault() {
    // Returns a new instance on every call; its name is ShapeNode.
    return new ShapeNodeSerializer();
  }
}
