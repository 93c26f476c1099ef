package layout.ordering;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The context rows are placed in: the items of each link.
 */
class Context {
    private final Map itemsByLink;

    Context(Map itemsByLink) {
        this.itemsByLink = itemsByLink;
    }

    Neighbors getNeighbors(Object link) {
        List items = (List) this.itemsByLink.get(link);
        // A link without items gets empty neighbors, so getPrevious and getNext return null.
        return new Neighbors(items != null ? items : Collections.EMPTY_LIST);
    }
}
