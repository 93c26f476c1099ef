package app.edit;

import javax.swing.Action;
import javax.swing.JPanel;

/** A panel with a zoom level and the action that zooms out. */
public class ZoomPanel extends JPanel {
  private double zoomLevel = 1.0;
  /**
   * Built for each panel and handed this panel while it is still being constructed.
   */
  final Action zoomOutAction = new ZoomOutAction(this, "Zoom Out");

  public double getZoomLevel() {
    return this.zoomLevel;
  }

  public void setZoomLevel(double zoomLevel) {
    this.zoomLevel = zoomLevel;
  }
}
