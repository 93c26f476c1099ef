package app.edit.hierarchy;

/**
 * Hears the changes of a graph hierarchy.
 */
interface GraphEventListener {
  /**
   * Called in the order fireGraphEvent walks its list, newest listener first.
   */
  void onEvent(GraphEvent event);
}
