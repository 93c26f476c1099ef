package app.layout;

/** A bend of an edge, with the directions it may leave in: bits 1, 2, 4 and 8 for north, east, south and west. */
public class Bend {
  /**
   * Bits combine. For example, 5 allows north and south.
   */
  private final int mask;

  public Bend(int mask) {
    this.mask = mask;
  }

  public int getMask() {
    return mask;
  }
}
