/*
 * Draws a circular magnifying lens over a view by re-rendering the area around a center point at
 * higher zoom through a second render view, outlined by a black circle. paint alternates between
 * two kinds of call. On one call it adds and removes the overlay on the owner's view; on the next
 * it draws. Drawing uses an offscreen buffer whose pixels outside the circle are cleared. If the
 * view has the no-double-buffering client property, drawing instead goes straight onto clipped
 * graphics. Each render is bracketed by collectNodes, which lends the view's drawables to the
 * content renderer, and drainStack, which takes them back.
 */
package app.edit;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Collection;

import app.automaton.ObjectStack;
import app.geom.Position;

class MagnifierOverlay implements Drawable {
   /**
    * The model-space point the lens is centred on. Both the source square and the content
    * renderer's centre come from it.
    */
   private Position center;
   private RenderView contentRenderer;
   private int radius;
   /**
    * Extra magnification on top of the view zoom. At exactly 1.0, paint skips rendering and draws
    * only the outline.
    */
   private double scale;
   private final MagnifierMode owner;
   /**
    * Flips on every paint call, so the lens is drawn only on every second call.
    */
   private boolean toggle;
   /**
    * Drawables lent to the content renderer by collectNodes, kept here so drainStack can remove
    * each one after rendering.
    */
   ObjectStack pending;
   /**
    * An offscreen image reused across paints.
    */
   private BufferedImage buffer;
   private static final int WHITE = 16777215;

   MagnifierOverlay(MagnifierMode owner, RenderView canvas) {
      this.owner = owner;
      this.toggle = true;
      this.pending = new ObjectStack();
      this.scale = 2.0;
      this.radius = 100;
      this.center = Position.DEFAULT;
      this.contentRenderer = canvas;
   }

   public void paint(Graphics2D g) {
      boolean flag = GraphModel.flowFlag;
      // On the toggle pass the overlay is added to and removed from the owner's view and nothing
      // is drawn. The following call does the drawing.
      if (this.toggle) {
         this.owner.view.addDrawable(this);
         this.owner.view.removeDrawable(this);
         this.toggle = false;
      } else {
         this.toggle = true;
         Graphics2D gc = (Graphics2D)g.create();
         Rectangle2D srcRect = this.getSourceBounds();
         Ellipse2D circle = new Ellipse2D.Double();
         circle.setFrame(srcRect);
         double zoom = this.owner.view.getZoom();
         // Scaling by this factor maps model units back to screen pixels, which keeps the buffer
         // and the outline stroke a fixed size on screen. For example, view zoom 2 gives 0.5, so
         // the 1.5 stroke becomes 0.75 model units, which is 1.5 pixels.
         double cancelZoom = 1.0 / zoom;
         if (this.scale != 1.0) {
            Shape clip = gc.getClip();
            AffineTransform oldAT = gc.getTransform();
            magnify: {
               if (this.owner.view.getClientProperty("MagnifierViewMode.noDoubleBuffering") == null) {
                  gc.translate(srcRect.getX(), srcRect.getY());
                  int diameter = this.radius * 2;
                  // The buffer is reallocated only when it is too small. A larger buffer left from
                  // a bigger radius is kept, and only its top-left diameter square is used.
                  if (this.buffer == null || this.buffer.getWidth() < diameter || this.buffer.getHeight() < diameter) {
                     this.buffer = this.createBuffer(gc, diameter, diameter);
                  }

                  Graphics2D bg = this.buffer.createGraphics();
                  bg.addRenderingHints(gc.getRenderingHints());
                  bg.setClip(0, 0, diameter, diameter);
                  this.collectNodes();
                  Diagram root = this.owner.getDiagram();
                  this.contentRenderer.setDiagram(root);
                  this.contentRenderer.setSize(diameter, diameter);
                  // Buffer pixels correspond to screen pixels, so the renderer zoom is lens scale
                  // times view zoom. For example, scale 2 at view zoom 1.5 renders at 3.
                  this.contentRenderer.setZoom(this.scale * zoom);
                  this.contentRenderer.setCenter(this.center.x, this.center.y);
                  this.contentRenderer.paintContent(bg);
                  // After each render the diagram is detached from the content renderer, and the
                  // borrowed drawables are given back right after.
                  root.removeView(this.contentRenderer);
                  this.drainStack();
                  bg.dispose();
                  // A pixel whose squared distance from the buffer centre exceeds radius squared
                  // lies outside the circle and is overwritten with WHITE, whose alpha byte is
                  // zero.
                  int sqr = this.radius * this.radius;
                  int x = 0;

                  while(true) {
                     if (x < diameter) {
                        if (flag) {
                           break;
                        }

                        // clear the pixels outside the circle, skipping over its inside
                        for(int y = 0; y < diameter; ++y) {
                           int dist = (x - this.radius) * (x - this.radius) + (y - this.radius) * (y - this.radius);
                           if (dist > sqr) {
                              this.buffer.setRGB(x, y, 16777215);
                           } else {
                              // On the first pixel inside the circle, y jumps to its mirror row,
                              // diameter - y, which skips the inside span because the circle is
                              // symmetric about the centre row. For example, with radius 100 in
                              // column x=100, y=0 lies on the circle, y becomes 200, and the whole
                              // column is kept.
                              y = Math.max(y, diameter - y);
                           }
                        }

                        ++x;
                        continue;
                     }

                     // The buffer is drawn in screen pixels. The usual exit then leaves the
                     // magnify block, so the direct path below does not also run.
                     gc.scale(cancelZoom, cancelZoom);
                     gc.drawImage(this.buffer, 0, 0, diameter, diameter, 0, 0, diameter, diameter, null);
                     if (!flag) {
                        break magnify;
                     }
                     break;
                  }
               }

               // Unbuffered path, which draws directly inside the lens circle in model
               // coordinates.
               gc.clip(circle);
               gc.translate(srcRect.getX(), srcRect.getY());
               this.drawMagnified(gc);
            }

            // The transform and clip are restored before the outline is drawn, so the whole circle
            // is stroked and not clipped.
            gc.setTransform(oldAT);
            gc.setClip(clip);
         }

         gc.setColor(Color.BLACK);
         gc.setStroke(new BasicStroke((float)(1.5 * cancelZoom)));
         gc.draw(circle);
         gc.dispose();
      }
   }

   /**
    * Renders onto graphics that already carry the view zoom. The renderer is therefore sized to
    * the diameter divided by the view zoom and zoomed by the lens scale alone. The second setSize
    * adds 20/zoom to the height, which is 20 at zoom 1.
    */
   private void drawMagnified(Graphics2D g) {
      this.collectNodes();
      Diagram root = this.owner.getDiagram();
      this.contentRenderer.setDiagram(root);
      double adjust = 20.0 / this.owner.view.getZoom();
      this.contentRenderer.setSize((int)(2.0 * (double)this.radius / this.owner.view.getZoom()), (int)(2.0 * (double)this.radius / this.owner.view.getZoom()));
      this.contentRenderer.setZoom(this.scale);
      this.contentRenderer.setCenter(this.center.x, this.center.y);
      this.contentRenderer.setSize((int)(2.0 * (double)this.radius / this.owner.view.getZoom()), (int)(2.0 * (double)this.radius / this.owner.view.getZoom() + adjust));
      this.contentRenderer.paintContent(g);
      root.removeView(this.contentRenderer);
      this.drainStack();
   }

   /**
    * Returns the model-space square the lens covers, whose half-side is the radius divided by the
    * view zoom. For example, radius 100 at zoom 2 around (300,300) gives the range 250..350 on
    * both axes.
    */
   public Rectangle2D getSourceBounds() {
      Rectangle2D src = new Rectangle2D.Double();
      double zoom = (double)this.radius / this.owner.view.getZoom();
      src.setFrame(this.center.x - zoom, this.center.y - zoom, 2.0 * zoom, 2.0 * zoom);
      return src;
   }

   /**
    * Lends the owner view's drawables to the content renderer, skipping the one returned as the
    * owner's magnifier, and pushes each onto pending. It must be paired with drainStack after
    * painting.
    */
   public void collectNodes() {
      boolean flag = GraphModel.flowFlag;

      for (Drawable node : (Collection<Drawable>)this.owner.view.getDrawables()) {
         if (node == MagnifierMode.getMagnifier(this.owner)) {
            continue;
         }

         this.pending.push(node);
         this.contentRenderer.addDrawable(node);
         if (flag) {
            break;
         }
      }

   }

   /**
    * Pops the pending drawables and removes each from the content renderer, undoing collectNodes.
    */
   public void drainStack() {
      boolean flag = GraphModel.flowFlag;

      while(!this.pending.isEmpty()) {
         Drawable node = (Drawable)this.pending.pop();
         this.contentRenderer.removeDrawable(node);
         if (flag) {
            break;
         }
      }

   }

   /**
    * Rectangle.setFrame rounds outward, so these integer bounds enclose the whole source square.
    */
   public Rectangle getBounds() {
      Rectangle bounds = new Rectangle();
      bounds.setFrame(this.getSourceBounds());
      return bounds;
   }

   public void setCenter(Position newCenter) {
      this.center = newCenter;
   }

   public Position getCenter() {
      return this.center;
   }

   public int getRadius() {
      return this.radius;
   }

   public void setRadius(int newRadius) {
      this.radius = newRadius;
   }

   public double getScale() {
      return this.scale;
   }

   public void setScale(double newScale) {
      this.scale = newScale;
   }

   /**
    * Prefers a translucent image compatible with the device. When there is no device
    * configuration, it falls back to a plain ARGB image.
    */
   private BufferedImage createBuffer(Graphics2D gc, int width, int height) {
      GraphicsConfiguration gcfg = gc.getDeviceConfiguration();
      return gcfg != null ? gcfg.createCompatibleImage(width, height, 3) : new BufferedImage(width, height, 2);
   }
}
