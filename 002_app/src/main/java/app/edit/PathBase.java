/*
 * Each subclass supplies every count: from double or float arrays, with or without an
 * AffineTransform, plus a fixed count and closing a GeneralPath.
 */
package app.edit;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/** Counts the coordinates of path segments. */
abstract class PathBase {
  public abstract int doubleCount(double[] coords);

  public abstract int floatCount(float[] coords);

  abstract int transformedDoubleCount(double[] coords, AffineTransform transform);

  abstract int transformedFloatCount(float[] coords, AffineTransform transform);

  public abstract void closePath(GeneralPath path);

  public abstract int fixedCount();
}
