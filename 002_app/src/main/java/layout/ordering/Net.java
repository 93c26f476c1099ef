package layout.ordering;

import app.geom.Point;

/**
 * A region a route passes through, with its center point and the blocker that keeps
 * routes apart in it.
 */
class Net extends Region {
    private final Blocker blocker;

    Net(double minX, double minY, double maxX, double maxY, Blocker blocker) {
        super(minX, minY, maxX, maxY);
        this.blocker = blocker;
    }

    Point getPoint() {
        // The center: a net from (0,0) to (10,4) gives (5,2).
        return new Point((getMinX() + getMaxX()) / 2, (getMinY() + getMaxY()) / 2);
    }

    Blocker getBlocker() {
        return this.blocker;
    }

    /**
     * Returns the track through the center: horizontal across the net when normal, vertical when flipped.
     */
    Track track(Orientation orientation) {
        // For that net, a flipped track spans y from 0 to 4 at x = 5, and a normal one spans x
        // from 0 to 10 at y = 2.
        if (orientation == Orientation.FLIPPED) {
            return new Track(new Interval(getMinY(), getMaxY()), (getMinX() + getMaxX()) / 2, true);
        }
        return new Track(new Interval(getMinX(), getMaxX()), (getMinY() + getMaxY()) / 2, false);
    }
}
