package app.edit;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;

/**
 * A view that paints its drawables at its zoom. Its upper left corner shows the point that setCenter puts in the
 * middle of the view at its size then; a later resize keeps that corner.
 */
public class RenderView extends JComponent {
  private final List<Drawable> drawables = new ArrayList<>();
  private Diagram diagram;
  private double zoom = 1.0;
  private double viewX;
  private double viewY;

  public double getZoom() {
    return this.zoom;
  }

  /**
   * Keeps the corner point, so the view zooms about its upper left until setCenter is called
   * again.
   */
  public void setZoom(double zoom) {
    this.zoom = zoom;
  }

  public void setCenter(double x, double y) {
    // Worked example: at width 400 and zoom 2, viewX = x - 100, which puts x mid-view.
    this.viewX = x - getWidth() / (2 * this.zoom);
    this.viewY = y - getHeight() / (2 * this.zoom);
  }

  public void setDiagram(Diagram diagram) {
    this.diagram = diagram;
    diagram.addView(this);
  }

  public void addDrawable(Drawable drawable) {
    this.drawables.add(drawable);
  }

  public void removeDrawable(Drawable drawable) {
    this.drawables.remove(drawable);
  }

  public Collection getDrawables() {
    return new ArrayList<>(this.drawables);
  }

  /** Paints the drawables, the view's corner point at its upper left. */
  public void paintContent(Graphics2D g) {
    AffineTransform old = g.getTransform();
    // Scale comes before translate, so the shift is in graph units: a point p lands at (p - view)
    // * zoom.
    g.scale(this.zoom, this.zoom);
    g.translate(-this.viewX, -this.viewY);
    // Paints from a copy, so a drawable may add or remove drawables while painting.
    for (Drawable drawable : new ArrayList<>(this.drawables)) {
      drawable.paint(g);
    }
    // Restores the caller's transform so the scale and shift do not carry into later painting.
    g.setTransform(old);
  }

  @Override
  protected void paintComponent(Graphics g) {
    paintContent((Graphics2D) g);
  }
}
