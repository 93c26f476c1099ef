package layout.ordering;

import layout.routing.Direction;

/**
 * A step of a route onto a track: its kind, the net it enters, the tracks it uses and its direction.
 */
class Move {
    byte kind;
    int type;
    Net net;
    Track track;
    Track middle;
    /**
     * A layout.routing.Direction, unlike Label's app.layout.Direction; the two types are not
     * interchangeable.
     */
    Direction direction;
    /**
     * Zero until set.
     */
    int bendCount;

    byte getKind() {
        return this.kind;
    }

    int getType() {
        return this.type;
    }

    Net getNet() {
        return this.net;
    }

    Track getTrack() {
        return this.track;
    }

    Track getMiddle() {
        return this.middle;
    }

    Direction getDirection() {
        return this.direction;
    }

    int getBendCount() {
        return this.bendCount;
    }
}
