package app.graphml.serializers;

/** Reads node state data with the registry's realizer reader. */
class NodeStateDataReader extends RealizerDataReader {
  NodeStateDataReader(GraphmlSerializerRegistry registry) {
    // Behaves exactly as RealizerDataReader.
    super(registry);
  }
}
