package layout.ordering;

/**
 * A routing segment with its cost. A route's settings are one: their cost is what a self-loop pays for leaving
 * in a direction that its bends restrict.
 */
class Segment {
    /**
     * Zero until set.
     */
    double cost;

    double getCost() {
        return this.cost;
    }
}
