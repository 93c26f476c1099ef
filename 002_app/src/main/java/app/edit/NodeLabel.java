package app.edit;

import b.geom.OrientedRect;
import layout.geometry.Rect;
import b.model.LabelModel;

/** A label of a node: its box, the model that places it, and its distance from the node. */
public class NodeLabel {
  private final NodeView owner;
  private final OrientedRect box;
  private final LabelModel model;
  private final double distance;

  public NodeLabel(NodeView owner, OrientedRect box, LabelModel model, double distance) {
    this.owner = owner;
    this.box = box;
    this.model = model;
    this.distance = distance;
    // Making a label registers it with its owner; making two from the same data gives the owner
    // two labels.
    owner.addLabel(this);
  }

  public NodeView getOwner() {
    return this.owner;
  }

  public OrientedRect getOrientedBox() {
    return this.box;
  }

  public Rect getBounds() {
    return this.box.getRectangle();
  }

  public LabelModel getModel() {
    return this.model;
  }

  public double getDistance() {
    return this.distance;
  }
}
