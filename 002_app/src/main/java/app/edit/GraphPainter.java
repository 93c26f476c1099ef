/*
 * Declares what a painter supplies for a graph object: how many segments it has, how to paint one
 * by index, and how to compute and move anchor, offset and bounds points.
 */
package app.edit;

public interface GraphPainter {

    int getSegmentCount(GraphObject object);

    void paintSegment(GraphObject object, Graph2D graph, Point start, Point end, int index);

    Point getAnchorPoint(GraphObject object, Graph2D graph, Point point);

    Point computeOffsetPoint(GraphObject object, Graph2D graph, double x, double y, Point result, int index);

    Point computeBoundsPoint(GraphObject object, Graph2D graph, double x, double y);

    void moveAnchor(GraphObject object, Graph2D graph, Point point, double x, double y);
}
