/*
 * Delegates to the JDK; Double.compare ranks NaN highest and -0.0 below 0.0.
 */
package diagram.util;

/** Three-way comparisons of numbers. */
public final class Comparisons {
  public static int compare(double a, double b) {
    return Double.compare(a, b);
  }

  public static int compare(int a, int b) {
    return Integer.compare(a, b);
  }
}
