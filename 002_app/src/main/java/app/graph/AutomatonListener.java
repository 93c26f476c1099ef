package app.graph;

/**
 * Hears the changes of graphs.
 */
public interface AutomatonListener {
  /**
   * The changed graph comes from event.getAutomaton().
   */
  void onGraphEvent(AutomatonEvent event);
}
