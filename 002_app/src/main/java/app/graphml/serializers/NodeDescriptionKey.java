package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of node description data. */
class NodeDescriptionKey extends GraphmlKey {
  NodeDescriptionKey() {
    // Takes no arguments, so every instance stands for the same node key.
    super("node", "description");
  }
}
