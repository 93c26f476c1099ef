package app.edit;

/** The view mode that shows a magnifying lens over the view. */
public class MagnifierMode {
  final RenderView view;
  private final Diagram diagram;
  private final MagnifierOverlay magnifier;

  public MagnifierMode(RenderView view, Diagram diagram) {
    this.view = view;
    this.diagram = diagram;
    // The overlay draws through its own new RenderView and is painted as one of the given view's
    // drawables.
    this.magnifier = new MagnifierOverlay(this, new RenderView());
    view.addDrawable(this.magnifier);
  }

  Diagram getDiagram() {
    return this.diagram;
  }

  static MagnifierOverlay getMagnifier(MagnifierMode mode) {
    return mode.magnifier;
  }
}
