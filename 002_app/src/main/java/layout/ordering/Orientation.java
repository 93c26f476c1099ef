package layout.ordering;

/**
 * Orientation of a track: normal tracks are horizontal, flipped ones vertical.
 */
enum Orientation {
    NORMAL,
    /**
     * Net.track builds a flipped Track for this, and that Track reports isVertical() as true.
     */
    FLIPPED
}
