package app.edit;

import java.awt.geom.Rectangle2D;

/** How a node is drawn: its kind of node and its box. */
public class NodeRealizer {
  private final String kind;
  private final Rectangle2D bounds;

  public NodeRealizer(String kind, Rectangle2D bounds) {
    this.kind = kind;
    this.bounds = bounds;
  }

  public String getKind() {
    return this.kind;
  }

  public Rectangle2D getBounds() {
    return this.bounds;
  }
}
