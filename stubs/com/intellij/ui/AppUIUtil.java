// Stand-in for the host IDE platform's application UI helpers: the application icon is a blank icon of the asked size.
package com.intellij.ui;

import com.intellij.ui.scale.ScaleContext;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public final class AppUIUtil {
  // the fractional-metrics hint the UI's text is drawn with: off here
  public static Object getAdjustedFractionalMetricsValue() {
    return java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_OFF;
  }

  /**
   * Always queued; the platform runs it at once on the EDT.
   */
  public static void invokeOnEdt(Runnable runnable) {
    javax.swing.SwingUtilities.invokeLater(runnable);
  }

  public static Icon loadApplicationIcon(ScaleContext context, int size) {
    return new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
      }

      @Override
      public int getIconWidth() {
        return size;
      }

      @Override
      public int getIconHeight() {
        return size;
      }
    };
  }
}
