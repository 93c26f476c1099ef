package app.graphml.serializers;

/** Reads label data with the registry's realizer reader. */
class LabelDataReader extends RealizerDataReader {
  /**
   * All reading is inherited; this type adds nothing to RealizerDataReader.
   */
  LabelDataReader(GraphmlSerializerRegistry registry) {
    super(registry);
  }
}
