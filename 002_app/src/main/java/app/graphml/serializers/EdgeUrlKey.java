package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of edge url data. */
class EdgeUrlKey extends GraphmlKey {
  EdgeUrlKey() {
    // Only a document key with this exact scope and name is read.
    super("edge", "url");
  }
}
