package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of graph graphgraphics data. */
class GraphGraphicsKey extends GraphmlKey {
  GraphGraphicsKey() {
    // Only a document key with this exact scope and name is read.
    super("graph", "graphgraphics");
  }
}
