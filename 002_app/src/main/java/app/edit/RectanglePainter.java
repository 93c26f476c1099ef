/*
 * A drawable for a single rectangle that hands both painting and bounds to its owning rectangle
 * mode. The mode alone therefore decides the look and the repaint area.
 */
package app.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class RectanglePainter implements Drawable {
   private final Rectangle2D rect;
   private final RectangleMode owner;

   RectanglePainter(RectangleMode owner, Rectangle2D rect) {
      this.owner = owner;
      this.rect = rect;
   }

   public void paint(Graphics2D g) {
      this.owner.paintRectangle(g, this.rect);
   }

   public Rectangle getBounds() {
      return this.owner.getRectangleBounds(this.rect);
   }
}
