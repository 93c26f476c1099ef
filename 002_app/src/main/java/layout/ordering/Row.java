/*
 * Holds a row's item order, its clusters and a position per item.
 */
package layout.ordering;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A row of items: their order, the clusters among them, and the positions they are given.
 */
class Row {
    private final ArrayList order;
    private final List clusters = new ArrayList();
    private final Map positions = new HashMap();

    Row(List items) {
        // Copies the list, so later changes to the caller's list leave the order unchanged.
        this.order = new ArrayList(items);
    }

    ArrayList getOrder() {
        return this.order;
    }

    int getItemCount() {
        return this.order.size();
    }

    Item getItem(int index) {
        return (Item) this.order.get(index);
    }

    void addCluster(Cluster cluster) {
        this.clusters.add(cluster);
    }

    int getClusterCount() {
        return this.clusters.size();
    }

    Cluster getCluster(int index) {
        return (Cluster) this.clusters.get(index);
    }

    void setPosition(Item item, double position) {
        // Keys are Items, which keep Object identity equality, so each item instance holds one
        // position.
        this.positions.put(item, position);
    }

    double getPosition(Item item) {
        // An item with no set position unboxes null and throws NullPointerException.
        return (Double) this.positions.get(item);
    }
}
