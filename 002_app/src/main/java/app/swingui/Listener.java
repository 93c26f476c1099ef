package app.swingui;

/**
 * Hears items added to and removed from a registry.
 */
interface Listener {
  void itemAdded(ItemEvent event);

  /**
   * Called once for each item removed from the registry.
   */
  void itemRemoved(ItemEvent event);
}
