package app.edit;

/** A route configuration's initializer, run when the configuration is applied to a graph. */
public interface t5 {
  /**
   * Called with the graph that takes the configuration.
   */
  void initialize(RouteGraph graph);
}
