package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of node nodegraphics data. */
class NodeGraphicsKey extends GraphmlKey {
  NodeGraphicsKey() {
    // Takes no arguments, so every instance stands for the same node key.
    super("node", "nodegraphics");
  }
}
