package app.layout;

/** Where an edge label prefers to be placed: along the edge, on which side, at which angle and distance. */
public class PreferredPlacementDescriptor {
  byte placement;
  byte side;
  /**
   * Fields set here default to 1, and the rest default to 0 or false.
   */
  byte sideReference = 1;
  double angle;
  byte angleReference = 1;
  byte angleRotationOnRightSide = 1;
  byte angleOffsetOnRightSide = 1;
  /**
   * Stays -1 unless a distance is given, for example through of.
   */
  double distance = -1;
  boolean frozen;

  /** A placement anywhere, at the angle and distance, frozen or not. */
  public static PreferredPlacementDescriptor of(double angle, double distance, boolean frozen) {
    PreferredPlacementDescriptor descriptor = new PreferredPlacementDescriptor();
    descriptor.angle = angle;
    descriptor.distance = distance;
    descriptor.frozen = frozen;
    return descriptor;
  }

  public byte getPlacement() {
    return placement;
  }

  public byte getSide() {
    return side;
  }

  public byte getSideReference() {
    return sideReference;
  }

  public double getAngle() {
    return angle;
  }

  public byte getAngleReference() {
    return angleReference;
  }

  public byte getAngleRotationOnRightSide() {
    return angleRotationOnRightSide;
  }

  public byte getAngleOffsetOnRightSide() {
    return angleOffsetOnRightSide;
  }

  public double getDistance() {
    return distance;
  }

  public boolean isFrozen() {
    return frozen;
  }
}
