package app.graphml.serializers;

/** Reads edge graphics data with the registry's realizer reader. */
class EdgeDataReader extends RealizerDataReader {
  /**
   * All reading comes from RealizerDataReader with the same registry.
   */
  EdgeDataReader(GraphmlSerializerRegistry registry) {
    super(registry);
  }
}
