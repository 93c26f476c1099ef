package layout.ordering;

/**
 * The specification a route is laid out by: its settings, edge weight and minimal end segment lengths.
 */
class Spec {
    Settings settings;
    double edgeWeight;
    /**
     * Both minimal lengths are zero until set.
     */
    double minimalFirstSegmentLength;
    double minimalLastSegmentLength;

    Settings getSettings() {
        return this.settings;
    }

    double getEdgeWeight() {
        return this.edgeWeight;
    }

    /** The penalties are those of the settings. */
    Settings getPenalties() {
        // This is the same object as getSettings(), so a change through one shows in the other.
        return this.settings;
    }

    double getMinimalFirstSegmentLength() {
        return this.minimalFirstSegmentLength;
    }

    double getMinimalLastSegmentLength() {
        return this.minimalLastSegmentLength;
    }
}
