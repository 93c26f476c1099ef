package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of edge description data. */
class EdgeDescriptionKey extends GraphmlKey {
  /**
   * A document key is read only if its for and attr.name match these.
   */
  EdgeDescriptionKey() {
    super("edge", "description");
  }
}
