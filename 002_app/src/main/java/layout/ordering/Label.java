package layout.ordering;

import java.util.ArrayList;
import java.util.HashMap;

import app.layout.Direction;

/**
 * A partial route: the track it ends on, the move that reached it, and the label it came from.
 */
class Label {
    Direction direction;
    Track track;
    Move move;
    Label predecessor;
    Label parent;
    Region region;
    /**
     * Set by the caller; CellLocator.cellOf gives the region the label was reached from.
     */
    Object cell;
    Net net;
    /**
     * locked and invalid are false until set.
     */
    boolean locked;
    boolean invalid;

    /** The label whose track lists the cache holds. */
    Label source;
    /** The tracks of the route so far. */
    ArrayList history;
    /** The tracks of the route per net. */
    HashMap cache;

    Direction getDirection() {
        return this.direction;
    }

    Track getTrack() {
        return this.track;
    }

    Move getMove() {
        return this.move;
    }

    Label getPredecessor() {
        return this.predecessor;
    }

    Label getParent() {
        return this.parent;
    }

    Region getRegion() {
        return this.region;
    }

    Object getCell() {
        return this.cell;
    }

    Net getNet() {
        return this.net;
    }

    /** The first label of a route has no parent. */
    boolean isRoot() {
        // Only parent decides this; a label with a predecessor but no parent is still a root.
        return this.parent == null;
    }

    boolean isLocked() {
        return this.locked;
    }

    void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }
}
