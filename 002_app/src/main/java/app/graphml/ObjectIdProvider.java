package app.graphml;

/** Gives the ids that graph elements have in a document. */
public interface ObjectIdProvider {
  /**
   * SequentialIds gives one item the same id on every call.
   */
  String getId(Object item);
}
