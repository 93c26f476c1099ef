package app.edit;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Rectangle2D;

/** How a node is drawn: its kind of node, its box, and its fill, border and label where it has them. */
public class NodeRealizer {
  private final String kind;
  private final Rectangle2D bounds;
  /**
   * Fill, border and label stay null until set.
   */
  private Color fill;
  private BasicStroke border;
  private String label;

  public NodeRealizer(String kind, Rectangle2D bounds) {
    this.kind = kind;
    // The rectangle is kept, not copied, so the caller's later changes to it show here.
    this.bounds = bounds;
  }

  public String getKind() {
    return this.kind;
  }

  public Rectangle2D getBounds() {
    return this.bounds;
  }

  public Color getFill() {
    return this.fill;
  }

  public void setFill(Color fill) {
    this.fill = fill;
  }

  public BasicStroke getBorder() {
    return this.border;
  }

  public void setBorder(BasicStroke border) {
    this.border = border;
  }

  public String getLabel() {
    return this.label;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
