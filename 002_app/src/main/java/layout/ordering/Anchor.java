package layout.ordering;

import layout.geometry.Rect;
import layout.geometry.Segment;
import layout.routing.Direction;

/**
 * Where a route starts or ends: a node and its bounds.
 */
class Anchor {
    Object node;
    Rect bounds;

    public Object getNode() {
        return this.node;
    }

    Rect getBounds() {
        return this.bounds;
    }

    static boolean isHorizontal(Segment link) {
        // Zero-length and diagonal segments are neither horizontal nor vertical.
        return link.getStart().getY() == link.getEnd().getY() && link.getStart().getX() != link.getEnd().getX();
    }

    static boolean isVertical(Segment link) {
        return link.getStart().getX() == link.getEnd().getX() && link.getStart().getY() != link.getEnd().getY();
    }

    /** East and south point forward, along growing coordinates. */
    static boolean isForward(Direction direction) {
        // WEST, NORTH and any other value count as backward.
        return direction == Direction.EAST || direction == Direction.SOUTH;
    }
}
