package layout.ordering;

/**
 * A range claimed by a route of the transitions with the key.
 */
final class Claim {
    private final TransitionKey key;
    private final Interval range;

    Claim(TransitionKey key, Interval range) {
        this.key = key;
        this.range = range;
    }

    public boolean equals(Object o) {
        if (!(o instanceof Claim)) {
            return false;
        }
        Claim other = (Claim) o;
        // Equal only for the same key and the same range; hashCode uses the same two fields.
        return this.key.equals(other.key) && this.range.equals(other.range);
    }

    public int hashCode() {
        return this.key.hashCode() * 31 + this.range.hashCode();
    }
}
