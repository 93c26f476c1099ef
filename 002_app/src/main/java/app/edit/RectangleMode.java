package app.edit;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** The view mode that draws a rectangle being dragged out. */
public class RectangleMode {
  private final Color color;

  public RectangleMode(Color color) {
    this.color = color;
  }

  /**
   * Draws only the outline, in this mode's color; the graphics keeps that color afterwards.
   */
  void paintRectangle(Graphics2D g, Rectangle2D rect) {
    g.setColor(this.color);
    g.draw(rect);
  }

  /**
   * Rounds outward to the smallest whole-number rectangle that encloses the given one.
   */
  Rectangle getRectangleBounds(Rectangle2D rect) {
    return rect.getBounds();
  }
}
