package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of port portgraphics data. */
class PortGraphicsKey extends GraphmlKey {
  PortGraphicsKey() {
    // Takes no arguments, so every instance stands for the same port key.
    super("port", "portgraphics");
  }
}
