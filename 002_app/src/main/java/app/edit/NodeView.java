package app.edit;

/**
 * The view of a node: where it is anchored.
 */
public class NodeView {
  private Anchor anchor;

  public Anchor getAnchor() {
    return this.anchor;
  }
}
