package app.edit;

import java.util.ArrayList;
import java.util.List;

/**
 * The view of a node: its box, where it is anchored, and its labels.
 */
public class NodeView {
  /** Obfuscator flag holder: false on the normal path. */
  static boolean altFlow;

  private final double x;
  private final double y;
  private final double width;
  private final double height;
  private final List<NodeLabel> labels = new ArrayList<>();
  private Anchor anchor;

  public NodeView() {
    // A view at the origin with zero size.
    this(0, 0, 0, 0);
  }

  public NodeView(double x, double y, double width, double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public Anchor getAnchor() {
    return this.anchor;
  }

  public double getX() {
    return this.x;
  }

  public double getY() {
    return this.y;
  }

  public double getWidth() {
    return this.width;
  }

  public double getHeight() {
    return this.height;
  }

  public int labelCount() {
    return this.labels.size();
  }

  public NodeLabel getLabel(int index) {
    // Throws IndexOutOfBoundsException outside 0 to labelCount() - 1.
    return this.labels.get(index);
  }

  /**
   * NodeLabel's constructor calls this; each new label joins its owner's list.
   */
  void addLabel(NodeLabel label) {
    this.labels.add(label);
  }
}
