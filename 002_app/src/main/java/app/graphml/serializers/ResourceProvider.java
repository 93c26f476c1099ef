package app.graphml.serializers;

/** Gives the shared resources a document refers to, by id. */
public interface ResourceProvider {
  /**
   * What an unknown id returns is up to the implementation.
   */
  Object getResource(String id);
}
