package app.edit;

/** A graph whose edges are routed by a route configuration. */
public class RouteGraph {
  private RouteConfigData configData;
  private int changes;

  /**
   * Static accessors let package classes reach the configuration without a public getter.
   */
  static RouteConfigData getConfigData(RouteGraph graph) {
    return graph.configData;
  }

  /**
   * Replaces the configuration without counting a change.
   */
  static void setConfigData(RouteGraph graph, RouteConfigData data) {
    graph.configData = data;
  }

  /** Counts the configuration changes, after which the routes are computed again. */
  void configChanged() {
    this.changes++;
  }
}
