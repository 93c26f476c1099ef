package layout.ordering;

/**
 * A routing segment with its cost.
 */
class Segment {
    private final double cost;

    Segment(double cost) {
        this.cost = cost;
    }

    double getCost() {
        return this.cost;
    }
}
