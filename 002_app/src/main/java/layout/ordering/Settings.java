/*
 * Plain holder of one route's ends, obstacles, penalties and end anchors; it extends Segment, so
 * it also carries Segment's cost, the price a self-loop pays for leaving in a restricted
 * direction. Fields are set directly in the package and read through getters.
 */
package layout.ordering;

/**
 * The settings of one route: its ends, obstacles and penalties.
 */
class Settings extends Segment {
    Object from;
    Object to;
    Obstacles obstacles;
    boolean parallelAware;
    boolean allowsPenalty;
    double penalty;
    double proximityCost;
    /**
     * This minGap is the route's own; Item.getMinGap derives an item's gap from its box length
     * instead.
     */
    double minGap;
    double endSegmentPenalty;
    /**
     * Either anchor may be null; check hasSource or hasTarget before using getSource or getTarget.
     */
    Anchor source;
    Anchor target;
    boolean sourceSideFixed;
    boolean targetSideFixed;

    Object getFrom() {
        return this.from;
    }

    Object getTo() {
        return this.to;
    }

    Obstacles getObstacles() {
        return this.obstacles;
    }

    boolean isParallelAware() {
        return this.parallelAware;
    }

    boolean allowsPenalty() {
        return this.allowsPenalty;
    }

    double getPenalty() {
        return this.penalty;
    }

    double getProximityCost() {
        return this.proximityCost;
    }

    double getMinGap() {
        return this.minGap;
    }

    double getEndSegmentPenalty() {
        return this.endSegmentPenalty;
    }

    boolean hasSource() {
        return this.source != null;
    }

    boolean hasTarget() {
        return this.target != null;
    }

    Anchor getSource() {
        return this.source;
    }

    Anchor getTarget() {
        return this.target;
    }

    boolean isSourceSideFixed() {
        return this.sourceSideFixed;
    }

    boolean isTargetSideFixed() {
        return this.targetSideFixed;
    }
}
