package layout.ordering;

import app.automaton.State;
import app.automaton.Transition;

/**
 * Identifies a transition by its end states, in either order, so parallel transitions share a key.
 */
final class TransitionKey {
    /**
     * Ends are compared by identity, not equals(), so two distinct but equal State objects give
     * different keys.
     */
    private final State first;
    private final State second;

    TransitionKey(Transition transition) {
        this.first = transition.getFrom();
        this.second = transition.getTo();
    }

    /**
     * Order-insensitive: A-B matches B-A, so parallel transitions in either direction share a key.
     */
    public boolean equals(Object o) {
        if (!(o instanceof TransitionKey)) {
            return false;
        }
        TransitionKey other = (TransitionKey) o;
        return (this.first == other.first && this.second == other.second)
                || (this.first == other.second && this.second == other.first);
    }

    /**
     * XOR is symmetric, so swapping the ends keeps the hash, as equals() requires. Every self-loop
     * hashes to 0.
     */
    public int hashCode() {
        return System.identityHashCode(this.first) ^ System.identityHashCode(this.second);
    }
}
