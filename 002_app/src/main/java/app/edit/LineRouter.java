/*
 * Snaps a dragged label to horizontal and vertical guide lines. A drag begins with
 * startRouteFromNode, which records the label, its owner node, its model and its box, or with
 * startRouteFromLayout, which records only a box. route then gathers candidate lines and passes
 * the matches to snap. Lines come from the owner node's borders and center, from other labels of
 * the same owner whose box meets the visible area, and from the label's own center. Each line is
 * tested against the moved box's center or one of its sides.
 */
package app.edit;

import b.geom.OrientedRect;
import layout.geometry.Point;
import layout.geometry.Rect;
import b.model.LabelModel;
import b.model.OffsetLabelModel;
import b.util.ItemList;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.List;

/**
 * Router that snaps a point to guide lines derived from a label's node,
 * the other visible labels of that node and the label itself.
 */

public class LineRouter extends AbstractRouter {

    /**
     * Per-drag state filled by startRouteFromNode; startRouteFromLayout leaves node, graph and
     * shape null, so route collects no lines for it.
     */
    private NodeLabel node;
    private NodeView graph;
    private LabelModel shape;
    private OrientedRect bounds;
    /**
     * spacing is the snap distance for a layout start and margin the one for a node start (30 and
     * 5 by default).
     */
    private double margin, spacing;
    /**
     * True only between a start call and the next clearState; routeEdges returns the point
     * unchanged while it is false.
     */
    private boolean routed ;

    /**
     * Constructs a line router without a view.
     */
    public LineRouter(){
        this(null);
    }

    /**
     * Constructs a line router for the given view.
     * @param owner the view the router works in.
     */
    public LineRouter(GraphView owner){
        super(owner);
        setSpacing(30);
        setMargin(5);
        routed = false;
    }

    public void reset(){
        super.reset();
        clearState();
    }

    private void clearState(){
        graph = null;
        node = null;
        shape = null;
        routed = false;
        bounds = null;
    }

    public void startRouteFromLayout(Point dock, LabelLayout layout){
        // Clearing first drops node data of an earlier drag, so a layout start finds no label
        // model and snaps against an empty list.
        clearState();
        setStartPoint(dock);
        setSnapDistance(getSpacing());
        prepare();
        bounds = layout.getOrientedBox();
        routed = true;
    }

    public void startRouteFromNode(Point dock, NodeLabel node){
        clearState();
        setStartPoint(dock);
        setSnapDistance(getMargin());
        prepare();

        // collectEdges reads node and graph, so route must only run after these are set by a node
        // start.
        this.node = node;
        graph = node.getOwner();
        bounds = node.getOrientedBox();
        shape = this.node.getModel();

        routed = true;
    }

    public Point route(Point toPoint){
        ItemList intersectedEdges = new ItemList();

        // For an inset model the box is grown by the inset before it is tested against the node's
        // lines.
        if(shape instanceof InsetLabelModel){
            collectEdges(((InsetLabelModel)shape).getInset(),toPoint,intersectedEdges);

            // With altFlow set the code falls through to the offset check and then snaps the same
            // list.
            if(!NodeView.altFlow) return routeEdges(intersectedEdges,toPoint);
        }

        // Any other model adds no lines, and routeEdges still runs on the empty list.
        if(shape instanceof OffsetLabelModel)
            collectEdges(node.getDistance(),toPoint,intersectedEdges);

        return routeEdges(intersectedEdges,toPoint);
    }

    /**
     * Public so a caller can snap against its own line list; refresh runs before the routed check
     * on every call.
     */
    public Point routeEdges(List edges, Point toPoint){
        refresh();
        if(!routed) return toPoint;
        return snap(edges,toPoint);
    }

    /**
     * The margin parameter shadows the field; it only widens the box used against the owner node's
     * lines.
     */
    private void collectEdges(double margin, Point toPoint, List result){

        /*
         * Copy the bounds, enlarge the copy by the margin on every side
         * and move it to the given point.
         */

        OrientedRect area = bounds;
        // The copy has width + 2*margin and height + 2*margin, so a label keeps a gap of margin
        // from each node border. Example: right border at 200, label 40 wide, margin 5: half width
        // 25, a type-8 line there puts the center at 225 and the left side at 205.
        OrientedRect areaToLeft = new OrientedRect(area.getRectangle());
        areaToLeft.setSize(areaToLeft.getWidth() + 2 * margin, areaToLeft.getHeight() + 2 * margin);
        // Only the copy's width and height are read afterwards.
        areaToLeft.moveTo(toPoint);

        List intersectsWithContainer;

        intersectsWithContainer = createNodeEdges();
        if(intersectsWithContainer != null && !intersectsWithContainer.isEmpty()) collectIntersections(toPoint,new Point(areaToLeft.getWidth() * 0.5,areaToLeft.getHeight() * 0.5),intersectsWithContainer,result);

        intersectsWithContainer = createNeighborEdges();
        // Neighbor lines use the unenlarged half extents, so sides line up with neighbor sides
        // without a gap.
        if(intersectsWithContainer != null && !intersectsWithContainer.isEmpty()) collectIntersections(toPoint,new Point(area.getWidth() * 0.5,area.getHeight() * 0.5),intersectsWithContainer,result);

        /*
         * Now add lines through the center of the bounds that reach
         * to the center of the label box.
         */

        ItemList borderLines = new ItemList();
        Rect neighborArea = node.getBounds();
        // neighborTopY holds the center x and neighborRightX the center y of the label's
        // axis-aligned bounds.
        double neighborTopY = neighborArea.getX() + neighborArea.getWidth() * 0.5;
        double neighborRightX = neighborArea.getY() + neighborArea.getHeight() * 0.5;

        Point nodeCenter = area.getCenter();
        // Each line spans from the box center to the bounds center along its own axis.
        borderLines.add(new CenterGuideLine((byte)1,nodeCenter,Math.min(nodeCenter.getY(),neighborRightX),Math.max(nodeCenter.getY(),neighborRightX)));
        borderLines.add(new CenterGuideLine((byte)0,nodeCenter,Math.min(nodeCenter.getX(),neighborTopY),Math.max(nodeCenter.getX(),neighborTopY)));

        collectIntersections(toPoint,new Point(area.getWidth() * 0.5,area.getHeight() * 0.5),borderLines,result);


    }


    /**
     * Turns each guide line near the point into a SnapMatch. The tolerance is the snap radius
     * divided by the zoom, equal on both axes: radius 10 at zoom 2 gives 5. borderDistance holds
     * the box's half width and half height.
     */
    private void collectIntersections(Point toPoint, Point borderDistance, List searchEdges, List result){

        boolean altFlow = NodeView.altFlow;

        double width = getSnapRadius();
        double height = getView().getZoom();
        double relX,relY,ownX,ownY;
        double doubledBorderDistanceX = width / height;
        double doubledBorderDistanceY = doubledBorderDistanceX;

        double d,flowBackup;
        GuideLine edge;
        for(Iterator i = searchEdges.iterator();i.hasNext();){
            edge = (GuideLine)i.next();
            // Vertical lines are tested on x: type 16 against the center, type 4 against the right
            // side (center + half width), type 8 against the left side (center - half width).
            if(edge.getOrientation() == 1){
                ownX = edge.getPoint().getX();
                ownY = toPoint.getX();

                if(edge.getType() == 16){
                    relX = (ownX - ownY);
                    if(!(Math.abs(relX) < doubledBorderDistanceX)) continue;
                    // The weight falls from the tolerance at distance 0 to 0 at the tolerance, so
                    // closer lines weigh more.
                    d = doubledBorderDistanceX - Math.abs(relX);
                    // flowBackup is the x the center must take to put the tested edge on the line;
                    // for type 16 that is the line itself.
                    flowBackup = ownY + relX;
                    result.add(SnapMatch.create(d,edge,true,flowBackup));
                    // Without altFlow each line adds at most one match before the loop moves on.
                    if(!altFlow) continue;
                }

                if(edge.getType() == 4){
                    // Example with tolerance 5, half width 10, line at 100 and center at 88: relX
                    // = 100 - 98 = 2, weight 3, center target 90.
                    relX = (ownX - (ownY + borderDistance.getX()));
                    if(!(Math.abs(relX) < doubledBorderDistanceX)) continue;
                    d = doubledBorderDistanceX - Math.abs(relX);
                    flowBackup = ownY + relX;
                    result.add(SnapMatch.create(d,edge,true,flowBackup));
                    if(!altFlow) continue;
                }

                // Any other type is skipped for a vertical line.
                if(edge.getType() != 8) continue;
                relX = (ownX - (ownY - borderDistance.getX()));
                if(!(Math.abs(relX) < doubledBorderDistanceX)) continue;
                d = doubledBorderDistanceX - Math.abs(relX);
                flowBackup = ownY + relX;
                result.add(SnapMatch.create(d,edge,true,flowBackup));
                if(!altFlow) continue;

            }

            // Lines not of orientation 1 are tested on y: type 16 against the center, type 1
            // against the bottom side (center + half height), type 2 against the top side; false
            // marks a y match.
            ownX = toPoint.getY();
            ownY = edge.getPoint().getY();

            if(edge.getType() == 16){
                relY = ownY - ownX;
                if(!(Math.abs(relY) < doubledBorderDistanceY)) continue;
                d = doubledBorderDistanceY - Math.abs(relY);
                flowBackup = ownX + relY;
                result.add(SnapMatch.create(d,edge,false,flowBackup));
                if(!altFlow) continue;
            }

            if(edge.getType() == 1){
                relY = ownY - (ownX + borderDistance.getY());
                if(!(Math.abs(relY) < doubledBorderDistanceY)) continue;
                d = doubledBorderDistanceY - Math.abs(relY);
                flowBackup = ownX + relY;
                result.add(SnapMatch.create(d,edge,false,flowBackup));
                if(!altFlow) continue;
            }

            if(edge.getType() != 2) continue;
            relY = ownY - (ownX - borderDistance.getY());
            if(!(Math.abs(relY) < doubledBorderDistanceY)) continue;
            d = doubledBorderDistanceY - Math.abs(relY);
            flowBackup = ownX + relY;
            result.add(SnapMatch.create(d,edge,false,flowBackup));
            // With altFlow set, a type-2 match ends the whole scan.
            if(altFlow) break;

        }
    }

    /**
     * Builds fourteen lines from the owner node's box when isSnappable allows it, otherwise an
     * empty list. Left and right borders each carry types 4, 16 and 8, so the label's right side,
     * center or left side can sit on them; top and bottom borders carry 1, 16 and 2 for its bottom
     * side, center and top side.
     */
    private List createNodeEdges(){
        List edges = new ItemList();

        NodeView graph = this.graph;
        boolean snappable = isSnappable(graph);

        if(snappable){
            double x = graph.getX();
            double y = graph.getY();
            double w = graph.getWidth();
            double h = graph.getHeight();

            double left = x;
            double right = x + w;
            double up = y;
            double down = y + h;

            double xCenter = x + w * 0.5;
            double yCenter = y + h * 0.5;

            /*
             * Vertical lines at the center, left and right of the node and
             * horizontal lines at its center, top and bottom, each reaching
             * to the center of the label.
             */

            Point point = node.getOrientedBox().getCenter();

            // Vertical lines span from the node's center y to the label's center y, horizontal
            // ones from the node's center x to the label's center x.
            double pointHousingPerpendicular = point.getY();
            double minY = Math.min(yCenter,pointHousingPerpendicular);
            double maxY = Math.max(yCenter,pointHousingPerpendicular);

            edges.add(createVerticalEdge((byte)16,xCenter,yCenter,minY,maxY));
            edges.add(createVerticalEdge((byte)4,left,yCenter,minY,maxY));
            edges.add(createVerticalEdge((byte)16,left,yCenter,minY,maxY));
            edges.add(createVerticalEdge((byte)8,left,yCenter,minY,maxY));
            edges.add(createVerticalEdge((byte)4,right,yCenter,minY,maxY));
            edges.add(createVerticalEdge((byte)16,right,yCenter,minY,maxY));
            edges.add(createVerticalEdge((byte)8,right,yCenter,minY,maxY));

            double pointHousingParallel = point.getX();
            double minX = Math.min(xCenter,pointHousingParallel);
            double maxX = Math.max(xCenter,pointHousingParallel);

            edges.add(createHorizontalEdge((byte)16,xCenter,yCenter,minX,maxX));
            edges.add(createHorizontalEdge((byte)1,xCenter,up,minX,maxX));
            edges.add(createHorizontalEdge((byte)16,xCenter,up,minX,maxX));
            edges.add(createHorizontalEdge((byte)2,xCenter,up,minX,maxX));
            edges.add(createHorizontalEdge((byte)1,xCenter,down,minX,maxX));
            edges.add(createHorizontalEdge((byte)16,xCenter,down,minX,maxX));
            edges.add(createHorizontalEdge((byte)2,xCenter,down,minX,maxX));

        }

        return edges;
    }

    /**
     * Adds six lines for each other label of the owner whose box meets the visible area: left (8),
     * center (16) and right (4) verticals, top (2), center (16) and bottom (1) horizontals, so
     * sides align with the same sides of the neighbor.
     */
    private List createNeighborEdges(){
        boolean altFlow = NodeView.altFlow;

        List edges = new ItemList();

        NodeView graph = this.graph;
        NodeLabel node;
        OrientedRect area = this.node.getOrientedBox();

        Rect neighborArea = this.node.getBounds();
        double neighborTopY = neighborArea.getX() + neighborArea.getWidth() * 0.5;
        double neighborRightX = neighborArea.getY() + neighborArea.getHeight() * 0.5;

        OrientedRect neighborArea2;
        double nearbyLeftX,nearbyTopY,nearbyRightX,nearbyBottomY,nearbyCenterX,nearbyCenterY;

        for(int i = 0; i < graph.labelCount(); i++){
            node = graph.getLabel(i);
            neighborArea2 = node.getOrientedBox();
            // The dragged label is skipped by comparing boxes with equals, so another label with
            // an equal box is skipped too.
            if(!area.equals(neighborArea2) && intersectsView(neighborArea2)){

                neighborArea = node.getBounds();
                nearbyLeftX = neighborArea.getX();
                nearbyTopY = neighborArea.getY();
                nearbyRightX = nearbyLeftX + neighborArea.getWidth();
                nearbyBottomY = nearbyTopY + neighborArea.getHeight();
                nearbyCenterX = nearbyLeftX + neighborArea.getWidth() * 0.5;
                nearbyCenterY = nearbyTopY + neighborArea.getHeight() * 0.5;

                // Spans reach from the neighbor's center to the dragged label's bounds center.
                edges.add(createVerticalEdge((byte)8,nearbyLeftX,nearbyCenterY,Math.min(nearbyCenterY,neighborRightX),Math.max(nearbyCenterY,neighborRightX)));
                edges.add(createVerticalEdge((byte)16,nearbyCenterX,nearbyCenterY,Math.min(nearbyCenterY,neighborRightX),Math.max(nearbyCenterY,neighborRightX)));
                edges.add(createVerticalEdge((byte)4,nearbyRightX,nearbyCenterY,Math.min(nearbyCenterY,neighborRightX),Math.max(nearbyCenterY,neighborRightX)));
                edges.add(createHorizontalEdge((byte)2,nearbyCenterX,nearbyTopY,Math.min(nearbyCenterX,neighborTopY),Math.max(nearbyCenterX,neighborTopY)));
                edges.add(createHorizontalEdge((byte)16,nearbyCenterX,nearbyCenterY,Math.min(nearbyCenterX,neighborTopY),Math.max(nearbyCenterX,neighborTopY)));
                edges.add(createHorizontalEdge((byte)1,nearbyCenterX,nearbyBottomY,Math.min(nearbyCenterX,neighborTopY),Math.max(nearbyCenterX,neighborTopY)));
            }
            // With altFlow set, only the label at index 0 is examined.
            if(altFlow) break;
        }
        return edges;
    }

    private static GuideLine createHorizontalEdge(byte dir, double xVal, double yVal, double x1, double x2){
        return createEdge((byte)0,dir,xVal,yVal,x1,x2);
    }

    private static GuideLine createVerticalEdge(byte dir, double xVal, double yVal, double y1, double y2){
        return createEdge((byte)1,dir,xVal,yVal,y1,y2);
    }

    /**
     * The first byte is 0 for horizontal and 1 for vertical lines, matching the getOrientation()
     * test in collectIntersections; dir carries the types 16, 4, 8, 1 and 2 used there.
     */
    private static GuideLine createEdge(byte edgeType, byte dir, double xVal, double yVal, double from, double to){
        return new GuideLine(edgeType,dir,new Point(xVal,yVal),from,to,null,1.0);
    }

    private boolean intersectsView(OrientedRect neighborBounds){
        // The visible rectangle is converted to a Rect and tested with zero tolerance.
        Rectangle2D vd = getView().getVisibleRect();
        return OrientedRect.intersects(neighborBounds,new Rect(vd.getX(),vd.getY(),vd.getWidth(),vd.getHeight()),0.0);
    }

    public double getMargin(){
        return margin;
    }

    public void setMargin(double margin){
        this.margin = margin;
    }

    public double getSpacing(){
        return this.spacing;
    }

    public void setSpacing(double spacing){
        this.spacing = spacing;
    }

}
