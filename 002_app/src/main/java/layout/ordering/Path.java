package layout.ordering;

import java.util.ArrayList;

/**
 * A route as its labels, from the first to the last.
 */
class Path {
    private final ArrayList labels;

    Path(ArrayList labels) {
        // Keeps the caller's list, not a copy, so changes show through.
        this.labels = labels;
    }

    ArrayList getLabels() {
        return this.labels;
    }

    int size() {
        return this.labels.size();
    }
}
