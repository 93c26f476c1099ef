package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of graph description data. */
class GraphDescriptionKey extends GraphmlKey {
  GraphDescriptionKey() {
    // Only a document key with this exact scope and name is read.
    super("graph", "description");
  }
}
