/*
 * Holds a sliding, turning edge label model's settings as five plain properties, with no checks or
 * derived values. Both anchor ratios start at 0.5, density at 1.0, and angle and distance at 0.
 */
package app.edit;

/** An edge label model whose labels slide along the edge and turn with it. */
public class RotatingSliderLabelModel {
  private double anchorRatioX = 0.5;
  private double anchorRatioY = 0.5;
  private double angle;
  private double density = 1.0;
  private double distance;

  public double getAnchorRatioX() {
    return anchorRatioX;
  }

  /**
   * Any value is kept as given, with no range check.
   */
  public void setAnchorRatioX(double anchorRatioX) {
    this.anchorRatioX = anchorRatioX;
  }

  public double getAnchorRatioY() {
    return anchorRatioY;
  }

  public void setAnchorRatioY(double anchorRatioY) {
    this.anchorRatioY = anchorRatioY;
  }

  public double getAngle() {
    return angle;
  }

  public void setAngle(double angle) {
    this.angle = angle;
  }

  public double getDensity() {
    return density;
  }

  public void setDensity(double density) {
    this.density = density;
  }

  public double getDistance() {
    return distance;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }
}
