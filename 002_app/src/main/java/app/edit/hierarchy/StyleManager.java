package app.edit.hierarchy;

/**
 * Keeps the style that the graphs of a hierarchy are drawn with.
 */
class StyleManager {
  private final Object style;

  StyleManager(Object style) {
    this.style = style;
  }

  /**
   * The style is set once, at construction.
   */
  static Object getStyle(StyleManager manager) {
    return manager.style;
  }
}
