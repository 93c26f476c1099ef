package app.edit;

/** A view of a graph that routers snap into. */
public class GraphView extends RenderView {
}
