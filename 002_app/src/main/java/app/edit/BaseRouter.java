package app.edit;

/** A router of a view, snapping to connectors or not. */
public class BaseRouter extends AbstractRouter {
  private final boolean connectors;

  public BaseRouter(GraphView view, boolean connectors) {
    super(view);
    this.connectors = connectors;
  }
}
