package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of edge description data. */
class EdgeDescriptionKey extends GraphmlKey {
  EdgeDescriptionKey() {
    super("d7", "edge", "description");
  }
}
