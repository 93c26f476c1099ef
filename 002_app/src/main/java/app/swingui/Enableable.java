package app.swingui;

import java.beans.PropertyChangeListener;

/**
 * Something whose enabled state others follow.
 */
interface Enableable {
  /**
   * Listeners are registered for one property name at a time.
   */
  void addPropertyChangeListener(String property, PropertyChangeListener listener);

  void removePropertyChangeListener(String property, PropertyChangeListener listener);
}
