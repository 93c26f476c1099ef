package app.edit;

/** A guide line a point may snap to: how close it is, on which axis, and the coordinate it snaps to. */
public class SnapMatch {
  final double closeness;
  final GuideLine line;
  final boolean onX;
  final double value;

  private SnapMatch(double closeness, GuideLine line, boolean onX, double value) {
    this.closeness = closeness;
    this.line = line;
    this.onX = onX;
    this.value = value;
  }

  /**
   * The only way to make one, as the constructor is private. Nothing is checked or copied.
   */
  public static SnapMatch create(double closeness, GuideLine line, boolean onX, double value) {
    return new SnapMatch(closeness, line, onX, value);
  }
}
