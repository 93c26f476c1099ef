/*
 * A painter decorator that draws another painter rotated about a centre point by the angle of a
 * direction vector. The centre starts at the centre of the wrapped painter's bounds, and the
 * direction starts as Coordinates.create(). Callers reach both through getCenter and getDirection.
 * With keepUpright, the angle is folded into the range -pi/2..pi/2 so content is not drawn upside
 * down.
 */
package app.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import app.base.Coordinate;
import app.base.Coordinates;
import app.base.MutableCoordinate;
import app.geom.Geometry;

final class RotatedNode implements Painter {
   private final Painter wrapee;
   private MutableCoordinate center;
   private MutableCoordinate direction;
   private final boolean keepUpright;
   private final Rectangle bounds;
   private static final double HALF_PI = 1.5707963267948966;

   RotatedNode(Painter wrapee, boolean keepUpright) {
      this.wrapee = wrapee;
      this.keepUpright = keepUpright;
      Rectangle bounds = wrapee.getBounds();
      this.center = Coordinates.create(bounds.getCenterX(), bounds.getCenterY());
      this.direction = Coordinates.create();
      this.bounds = new Rectangle(bounds);
   }

   /**
    * Rotates a box of the wrapped painter's rounded-up size, centred on the centre point, and
    * takes its axis-aligned extent. The result is written into the single bounds field and
    * returned, so a caller holding it sees it change on later calls.
    */
   public Rectangle getBounds() {
      Rectangle src = this.wrapee.getBounds();
      double w = Math.ceil(src.getWidth());
      double h = Math.ceil(src.getHeight());
      double x = this.center.getX();
      double y = this.center.getY();
      AffineTransform transform = new AffineTransform();
      transform.translate(x, y);
      transform.rotate(this.computeAngle());
      transform.translate(-x, -y);
      Geometry.transformedBounds(x - w * 0.5, y - h * 0.5, w, h, transform, this.bounds);
      return this.bounds;
   }

   public void paint(Graphics2D gc) {
      this.drawRotated(gc, false);
   }

   public void paintDecorated(Graphics2D gc) {
      this.drawRotated(gc, true);
   }

   private void drawRotated(Graphics2D gc, boolean decorated) {
      AffineTransform oldXform = gc.getTransform();
      Rectangle src = this.wrapee.getBounds();
      gc.translate(this.center.getX(), this.center.getY());
      gc.rotate(this.computeAngle());
      // Moves the centre of the wrapped painter's own bounds to the origin, so that after rotation
      // it lands on the centre point.
      gc.translate(-src.x - src.getWidth() * 0.5, -src.y - src.getHeight() * 0.5);
      if (decorated) {
         this.wrapee.paintDecorated(gc);
         if (GraphModel.flowFlag) {
            this.wrapee.paint(gc);
         }
      } else {
         this.wrapee.paint(gc);
      }

      gc.setTransform(oldXform);
   }

   Coordinate getCenter() {
      return this.center;
   }

   Coordinate getDirection() {
      return this.direction;
   }

   /**
    * For example, with keepUpright and direction (-1,0), atan2 gives pi. That is above pi/2, so pi
    * is subtracted, leaving 0, and the text reads left to right. Direction (0,-1) gives -pi/2,
    * which is not below -pi/2, so it stays as it is.
    */
   private double computeAngle() {
      double angle = Math.atan2(this.direction.getY(), this.direction.getX());
      if (!this.keepUpright) {
         return angle;
      } else {
         if (angle < -1.5707963267948966) {
            angle += 3.141592653589793;
            if (!GraphModel.flowFlag) {
               return angle;
            }
         }

         if (angle > 1.5707963267948966) {
            angle -= 3.141592653589793;
         }

         return angle;
      }
   }
}
