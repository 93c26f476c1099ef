/*
 * Immutable triple that pairs an automaton State with a Region key and a double weight; all three
 * are fixed at construction and read back through getters.
 */
package layout.ordering;

import app.automaton.State;
import app.geom.Region;

class LabeledRange {
    private final State span;
    private final double weight;
    private final Region key;
    
    LabeledRange( State range, Region k, double w ) {
        this.span = range;
        this.key = k;
        this.weight = w;
    }

    public double getWeight(){
        return this.weight;
    }

    public State getSpan(){
        return this.span;
    }

    public Region getKey(){
        return this.key;
    }
}
