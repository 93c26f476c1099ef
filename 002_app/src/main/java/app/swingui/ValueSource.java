package app.swingui;

/**
 * Supplies a value.
 */
public interface ValueSource {
  
  /**
   * Gets the value.
   */
  Object getValue();
}
