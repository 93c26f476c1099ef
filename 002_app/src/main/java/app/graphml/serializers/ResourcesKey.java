package app.graphml.serializers;

import app.graphml.GraphmlKey;

/** The key of graphml resources data. */
class ResourcesKey extends GraphmlKey {
  ResourcesKey() {
    // Takes no arguments, so every instance stands for the same graphml key.
    super("graphml", "resources");
  }
}
