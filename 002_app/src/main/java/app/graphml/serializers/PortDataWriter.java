package app.graphml.serializers;

import app.graphml.output.DataWriter;
import app.graphml.output.WriteContext;

/** The graph model has no ports, so there is nothing to write. */
class PortDataWriter implements DataWriter {
  private final GraphmlSerializerRegistry registry;

  PortDataWriter(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  /**
   * Writes nothing for any item, null included, and never throws.
   */
  public void writeData(Object item, WriteContext context) {
  }
}
