/*
 * Looks up resources in the map it is given, kept by reference; a null map becomes an empty one,
 * so every lookup then returns null.
 */
package app.graphml.serializers;

import java.util.HashMap;
import java.util.Map;

/** The resources of a document, kept by id. */
class DefaultResourceProvider implements ResourceProvider {
  private final Map<String, Object> resources;

  DefaultResourceProvider(Map<String, Object> resources) {
    this.resources = resources != null ? resources : new HashMap<>();
  }

  public Object getResource(String id) {
    return this.resources.get(id);
  }
}
