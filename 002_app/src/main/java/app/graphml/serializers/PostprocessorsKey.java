package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of graph postprocessors data. */
class PostprocessorsKey extends GraphmlKey {
  PostprocessorsKey() {
    // Takes no arguments, so every instance stands for the same graph key.
    super("graph", "postprocessors");
  }
}
