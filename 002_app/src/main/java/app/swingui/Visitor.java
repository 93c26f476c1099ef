package app.swingui;

/**
 * Visits the items of a registry.
 */
interface Visitor {
  /**
   * Called once for each item visited.
   */
  void visit(Item item);
}
