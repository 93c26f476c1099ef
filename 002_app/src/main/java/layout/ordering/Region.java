/*
 * Bounds of a grid region as min and max per axis, stored as given and not reordered;
 * Obstacles.getBlocking counts a region as blocking only when each max exceeds its min.
 */
package layout.ordering;

/**
 * An axis-parallel region of the routing grid.
 */
class Region {
    private final double minX;
    private final double minY;
    private final double maxX;
    private final double maxY;

    Region(double minX, double minY, double maxX, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    double getMinX() {
        return this.minX;
    }

    double getMaxX() {
        return this.maxX;
    }

    double getMinY() {
        return this.minY;
    }

    double getMaxY() {
        return this.maxY;
    }
}
