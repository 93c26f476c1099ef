package app.edit;

/** Where a label sits on a sliding model: the ratio along a segment. */
public class SliderLabelParameter {
  private final double ratio;
  private final int segment;

  /**
   * Neither ratio nor segment is checked; both are stored as given.
   */
  public SliderLabelParameter(double ratio, int segment) {
    this.ratio = ratio;
    this.segment = segment;
  }

  public double getRatio() {
    return this.ratio;
  }

  public int getSegment() {
    return this.segment;
  }
}
