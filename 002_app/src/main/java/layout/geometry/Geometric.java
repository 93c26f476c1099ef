package layout.geometry;

/** Something placed in the plane by an anchor point. */
public interface Geometric {
  /**
   * Callers place the object by this point, not by its bounds.
   */
  double getAnchorX();

  double getAnchorY();
}
