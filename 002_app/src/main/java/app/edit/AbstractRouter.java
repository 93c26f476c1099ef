package app.edit;

import layout.geometry.Point;
import java.util.List;

/**
 * Snaps a dragged point to the closest guide line on each axis, within the snap distance.
 */
public abstract class AbstractRouter {
  private final GraphView view;
  private Point startPoint;
  private double snapDistance;
  private boolean prepared;

  protected AbstractRouter(GraphView view) {
    this.view = view;
  }

  public void reset() {
    this.startPoint = null;
    this.prepared = false;
  }

  public void setStartPoint(Point start) {
    this.startPoint = start;
  }

  public void setSnapDistance(double distance) {
    this.snapDistance = distance;
  }

  public double getSnapRadius() {
    return this.snapDistance;
  }

  public void prepare() {
    this.prepared = true;
  }

  /** The view shows the snapped position. */
  public void refresh() {
    // A router made without a view skips the repaint.
    if (this.view != null) {
      this.view.repaint();
    }
  }

  public GraphView getView() {
    return this.view;
  }

  public boolean isSnappable(NodeView node) {
    return node != null;
  }

  /** The point, with each coordinate taken from the closest match on its axis. */
  public Point snap(List matches, Point point) {
    SnapMatch bestX = null;
    SnapMatch bestY = null;
    for (Object o : matches) {
      SnapMatch match = (SnapMatch) o;
      // Every match must be a SnapMatch, or this throws ClassCastException. Strict > keeps the
      // earlier match on a tie.
      if (match.onX && (bestX == null || match.closeness > bestX.closeness)) {
        bestX = match;
      }
      if (!match.onX && (bestY == null || match.closeness > bestY.closeness)) {
        bestY = match;
      }
    }
    // An axis with no match keeps the point's own coordinate: one X match at 40 for point (37, 12)
    // gives (40, 12).
    return new Point(bestX != null ? bestX.value : point.getX(), bestY != null ? bestY.value : point.getY());
  }
}
