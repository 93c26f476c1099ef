// Stand-in for the host IDE platform's theme colour: the light variant, as no dark theme is used here.
package com.intellij.ui;

import java.awt.Color;

public class JBColor extends Color {
  public static final JBColor GRAY = new JBColor(Color.GRAY, Color.GRAY);
  public static final JBColor gray = GRAY;
  public static final JBColor PanelBackground = new JBColor(Color.WHITE, Color.WHITE);

  public JBColor(int regular, int dark) {
    super(regular, (regular >>> 24) != 0);
  }

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
  }

  public static Color background() {
    return Color.WHITE;
  }

  public static Color foreground() {
    return Color.BLACK;
  }

  // the theme colour of that name; the light theme here names none, so the default
  public static Color namedColor(String name, Color defaultColor) {
    return defaultColor;
  }

  public static Color border() {
    return Color.LIGHT_GRAY;
  }
}
