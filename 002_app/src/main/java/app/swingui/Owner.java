package app.swingui;

/**
 * Owns an action the user triggers.
 */
interface Owner {
  /**
   * Called when the user triggers the action.
   */
  void performAction();
}
