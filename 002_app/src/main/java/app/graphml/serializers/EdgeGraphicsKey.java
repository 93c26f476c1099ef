package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of edge edgegraphics data. */
class EdgeGraphicsKey extends GraphmlKey {
  EdgeGraphicsKey() {
    // Only a document key with this exact scope and name is read.
    super("edge", "edgegraphics");
  }
}
