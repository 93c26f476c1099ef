package layout.ordering;

import java.util.Collections;
import java.util.List;

import app.automaton.Transition;
import layout.geometry.Segment;

/**
 * The route of a transition: the segments it was built of, their costs and the parameters it was built with;
 * or the items along one link, each with the items before and after it.
 */
class Neighbors {
    final Transition graph;
    final Segment[] segments;
    final List costs;
    final Params params;
    private final List items;

    Neighbors(Transition graph, Segment[] segments, List costs, Params params) {
        this.graph = graph;
        this.segments = segments;
        this.costs = costs;
        this.params = params;
        // A route's neighbors have no items, so getPrevious and getNext return null.
        this.items = Collections.EMPTY_LIST;
    }

    Neighbors(List items) {
        this.graph = null;
        // Item neighbors have no segments or costs, and graph and params stay null.
        this.segments = new Segment[0];
        this.costs = Collections.EMPTY_LIST;
        this.params = null;
        this.items = items;
    }

    Item getPrevious(Item item) {
        // Returns null for the first item, and for an item not in the list.
        int index = this.items.indexOf(item);
        return index > 0 ? (Item) this.items.get(index - 1) : null;
    }

    Item getNext(Item item) {
        int index = this.items.indexOf(item);
        // Returns null for the last item, and for an item not in the list.
        return index >= 0 && index < this.items.size() - 1 ? (Item) this.items.get(index + 1) : null;
    }
}
