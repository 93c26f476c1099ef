package layout.ordering;

/**
 * Finds the cell of the routing grid a label reaches from a region.
 */
final class CellLocator {
    /** The cell is the region the label is reached from. */
    static Object cellOf(Label label, Region pred) {
        // Every label reached from the same region falls in the same cell.
        return pred;
    }
}
