/*
 * Anchor subclass carrying one Spec, fixed at construction.
 */
package layout.ordering;

class NodeWrapper extends Anchor {
    private final Spec node;

    NodeWrapper( Spec f ) {
        this.node = f;
    }

    public Spec getNode(){
        return this.node;
    }

}
