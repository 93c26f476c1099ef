package layout.ordering;

import java.util.List;

import app.layout.Direction;

/**
 * An item of a row: the range it may be placed in, its span and box, the direction and link it belongs to,
 * and the cluster it is part of.
 */
class Item {
    private final Object link;
    private final int level;
    private final Direction direction;
    private final Interval range;
    private final Interval span;
    private final Interval box;
    private final List segments;
    /**
     * Zero until setKind is called.
     */
    private byte kind;
    /**
     * Null until setCluster is called.
     */
    private Cluster cluster;
    boolean marked;
    /** Whether the item is placed on the grid of the low coordinates. */
    boolean node;
    /** The position of a fixed item, or null. */
    Double fixedPosition;

    Item(Object link, int level, Direction direction, Interval range, Interval span, Interval box, List segments) {
        this.link = link;
        this.level = level;
        this.direction = direction;
        this.range = range;
        this.span = span;
        this.box = box;
        this.segments = segments;
    }

    Object getLink() {
        return this.link;
    }

    int getLevel() {
        return this.level;
    }

    Direction getDirection() {
        return this.direction;
    }

    Interval getRange() {
        return this.range;
    }

    Interval getSpan() {
        return this.span;
    }

    /** Without a span of its own an item spans its range. */
    Interval getDefaultSpan() {
        // Ignores span and returns the range even when a span is set.
        return this.range;
    }

    Interval getBox() {
        return this.box;
    }

    byte getKind() {
        return this.kind;
    }

    void setKind(byte kind) {
        this.kind = kind;
    }

    Cluster getCluster() {
        return this.cluster;
    }

    void setCluster(Cluster cluster) {
        this.cluster = cluster;
    }

    boolean getNode() {
        return this.node;
    }

    /** An item keeps its box's extent free around it. */
    double getMinGap() {
        // An item without a box asks for no gap; otherwise the gap is the box's length.
        return this.box != null ? this.box.length() : 0.0D;
    }

    boolean isFixed() {
        return this.fixedPosition != null;
    }

    double getFixedPosition() {
        // Unboxes fixedPosition, so call it only when isFixed() is true, or it throws
        // NullPointerException.
        return this.fixedPosition;
    }
}
