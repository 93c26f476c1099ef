/*
 * Holds obstacle regions and bend lists for a route's two sides, chosen by a flag (true is the
 * first side); getTracks filters one side by a track and getBlocking keeps regions with area.
 */
package layout.ordering;

import java.util.ArrayList;
import java.util.List;

/**
 * The obstacles of a route on its first and second side, and the bends they allow.
 */
class Obstacles {
    private final List firstSide;
    private final List secondSide;
    private final List firstBends;
    private final List secondBends;

    Obstacles(List firstSide, List secondSide, List firstBends, List secondBends) {
        this.firstSide = firstSide;
        this.secondSide = secondSide;
        this.firstBends = firstBends;
        this.secondBends = secondBends;
    }

    List getBends(boolean first) {
        return first ? this.firstBends : this.secondBends;
    }

    List getFirst(boolean first) {
        return first ? this.firstSide : this.secondSide;
    }

    /** The obstacles of the side whose region the track crosses. */
    List getTracks(Net from, Net to, Track track, boolean first) {
        List found = new ArrayList();
        for (Object o : getFirst(first)) {
            Region region = (Region) o;
            // "across" is the region's extent perpendicular to the track and "along" its extent in
            // the track's direction.
            Interval across = track.isVertical() ? new Interval(region.getMinX(), region.getMaxX())
                    : new Interval(region.getMinY(), region.getMaxY());
            Interval along = track.isVertical() ? new Interval(region.getMinY(), region.getMaxY())
                    : new Interval(region.getMinX(), region.getMaxX());
            // A vertical track at x 5 over y 0..10 hits a region x 4..6, y 8..20: 5 lies in 4..6
            // and 8..20 overlaps 0..10.
            if (across.contains(track.getPosition()) && along.overlaps(track.getRange())) {
                found.add(region);
            }
        }
        return found;
    }

    /** The obstacles that block: those with an area. */
    List getBlocking(List obstacles) {
        List blocking = new ArrayList();
        for (Object o : obstacles) {
            Region region = (Region) o;
            // Strictly positive width and height are needed, so line- or point-shaped regions are
            // dropped; the input list is not changed.
            if (region.getMaxX() > region.getMinX() && region.getMaxY() > region.getMinY()) {
                blocking.add(region);
            }
        }
        return blocking;
    }
}
