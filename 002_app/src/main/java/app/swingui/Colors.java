package app.swingui;

import java.awt.Color;
import javax.swing.UIManager;

/**
 * The look and feel's colors by key.
 */
final class Colors {
  static Color getColor(String key) {
    // Null when the look and feel has no color for the key.
    return UIManager.getColor(key);
  }
}
