package app.geom;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/** Geometry helpers. */
public final class Geometry {
  /** Stores in the result the bounds of the rectangle after the transform. */
  public static void transformedBounds(double x, double y, double w, double h, AffineTransform transform, Rectangle result) {
    // Gives the bounds of the transformed outline, rounded out to whole numbers, so a rotation
    // widens them.
    result.setBounds(transform.createTransformedShape(new Rectangle2D.Double(x, y, w, h)).getBounds());
  }
}
