package layout.ordering;

import layout.geometry.Rect;

/**
 * A line a route may run on: a range of coordinates at a position, horizontal or vertical (flipped).
 */
class Track {
    /**
     * Positions closer than this are the same line: 5.0 and 5.0000005 match, while 5.0 and 5.00001
     * do not.
     */
    private static final double EPSILON = 1.0E-6D;
    private final Interval range;
    private final double offset;
    private final boolean flipped;

    /**
     * flipped means vertical; offset is the coordinate across the track, x when vertical and y
     * when horizontal.
     */
    Track(Interval range, double offset, boolean flipped) {
        this.range = range;
        this.offset = offset;
        this.flipped = flipped;
    }

    /**
     * vertical is passed through as flipped, so the two mean the same.
     */
    Track(double min, double max, double position, boolean vertical) {
        this(new Interval(min, max), position, vertical);
    }

    Interval getRange() {
        return this.range;
    }

    Interval getInterval() {
        return this.range;
    }

    double getOffset() {
        return this.offset;
    }

    double getPosition() {
        return this.offset;
    }

    double getLength() {
        return this.range.length();
    }

    /** The far end of the range. */
    double getLimit() {
        return this.range.getMax();
    }

    boolean isVertical() {
        return this.flipped;
    }

    boolean isFlipped() {
        return this.flipped;
    }

    /** True for a track of the same orientation and position. */
    boolean matches(Track other) {
        // null never matches, and orientations must be equal.
        return other != null && other.flipped == this.flipped && Math.abs(other.offset - this.offset) < EPSILON;
    }

    /** True if the track's line crosses or touches the rectangle. */
    static boolean intersects(Rect rect, Track track) {
        // across and along are the rectangle's extents perpendicular and parallel to the track.
        Interval across = track.isVertical() ? new Interval(rect.getX(), rect.getX() + rect.getWidth())
                : new Interval(rect.getY(), rect.getY() + rect.getHeight());
        Interval along = track.isVertical() ? new Interval(rect.getY(), rect.getY() + rect.getHeight())
                : new Interval(rect.getX(), rect.getX() + rect.getWidth());
        return across.contains(track.getPosition()) && along.overlaps(track.getRange());
    }

    /** The track covering both tracks when they match and their ranges meet, else null. */
    static Track merge(Track a, Track b) {
        // Ranges must meet within EPSILON.
        if (!a.matches(b) || !a.range.overlapsWithin(b.range, EPSILON)) {
            return null;
        }
        // Keeps a's offset, which can differ from b's by up to EPSILON.
        return new Track(Interval.span(a.range, b.range), a.offset, a.flipped);
    }
}
