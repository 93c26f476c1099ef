package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of node url data. */
class NodeUrlKey extends GraphmlKey {
  NodeUrlKey() {
    // Takes no arguments, so every instance stands for the same node key.
    super("node", "url");
  }
}
