package app.graphml.serializers;

import app.graphml.output.DataWriter;
import app.graphml.output.WriteContext;

/** The graph model has no document-level resources, so there is nothing to write. */
class GraphmlDataWriter implements DataWriter {
  private final GraphmlSerializerRegistry registry;

  GraphmlDataWriter(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  /**
   * Does nothing, so no data is written for any item it gets.
   */
  public void writeData(Object item, WriteContext context) {
  }
}
