/*
 * Holds a node, a graph and selected and locked flags, all set at construction and reassignable
 * afterwards.
 */
package app.edit;

final class RealizerSlot {
    Node2 node;
    Graph listener;
    boolean selected;
    boolean locked;

    RealizerSlot(Node2 node, Graph listener, boolean selected, boolean locked) {
        this.node = node;
        this.listener = listener;
        this.selected = selected;
        this.locked = locked;
    }
}
