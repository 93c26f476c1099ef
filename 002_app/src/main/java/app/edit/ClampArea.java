/*
 * Holds a mutable, axis-aligned range for x and y and pushes a point back inside it in place. The
 * no-argument constructor leaves every side open. setX and setY set both ends of one axis to the
 * same value, so clamped points can only move along the other axis.
 */
package app.edit;

import java.awt.geom.Point2D;

class ClampArea {
   private double minX;
   private double maxX;
   private double minY;
   private double maxY;

   public ClampArea() {
      this(-Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE);
   }

   public ClampArea(double minX, double maxX, double minY, double maxY) {
      this.minX = minX;
      this.maxX = maxX;
      this.minY = minY;
      this.maxY = maxY;
   }

   public double getMinX() {
      return this.minX;
   }

   public void setMinX(double minX) {
      this.minX = minX;
   }

   public double getMaxX() {
      return this.maxX;
   }

   public void setMaxX(double maxX) {
      this.maxX = maxX;
   }

   public double getMinY() {
      return this.minY;
   }

   public void setMinY(double minY) {
      this.minY = minY;
   }

   public double getMaxY() {
      return this.maxY;
   }

   public void setMaxY(double maxY) {
      this.maxY = maxY;
   }

   /**
    * Each axis is checked against its max and then its min, and the point is written back through
    * setLocation. If min exceeds max, the min check runs last and wins. For example, with an x
    * range of 0..10, a point at x=15 becomes x=10.
    */
   public void clamp(Point2D p) {
      if (p.getX() > this.getMaxX()) {
         p.setLocation(this.getMaxX(), p.getY());
      }

      if (p.getX() < this.getMinX()) {
         p.setLocation(this.getMinX(), p.getY());
      }

      if (p.getY() > this.getMaxY()) {
         p.setLocation(p.getX(), this.getMaxY());
      }

      if (p.getY() < this.getMinY()) {
         p.setLocation(p.getX(), this.getMinY());
      }

   }

   public void setY(double y) {
      this.setMinY(y);
      this.setMaxY(y);
   }

   public void setX(double x) {
      this.setMinX(x);
      this.setMaxX(x);
   }

   /**
    * All four bounds are inclusive, so a point lying exactly on an edge counts as inside.
    */
   boolean contains(double x, double y) {
      return this.getMinX() <= x && x <= this.getMaxX() && this.getMinY() <= y && y <= this.getMaxY();
   }
}
