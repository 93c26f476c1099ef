/*
 * Remembers, across the phases this object sees, which transitions were routed and which
 * near-point track ranges those routes ended on. onAttach must run first in a phase, because it
 * sets the key and the applies flag that both cost methods test. onPrepare sets the penalty
 * amount, and onFinish records the finished route. seenKeys and claims are only added to here, so
 * the record of earlier routes grows from phase to phase.
 */
package layout.ordering;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.automaton.Transition;
import app.geom.Point;

/**
 * Penalty for parallel edge routing: a narrow range that an earlier route of the
 * same transition already claimed is penalized when it is used again.
 */
class ParallelEdgePenalty extends Flags {
    private Set claims;
    private double penaltyValue;
    private Set seenKeys;
    private boolean applies;
    private TransitionKey currentKey;
    
    ParallelEdgePenalty() {
        this.seenKeys = new HashSet();
        this.claims = new HashSet();
    }

    protected void onAttach(Phase k){
        super.onAttach( k );

        this.currentKey = new TransitionKey(k.getTransition());
        // True only if onFinish has already recorded a near-point range for an equal
        // TransitionKey.
        this.applies = this.seenKeys.contains(this.currentKey);
    }

    protected void onPrepare(Phase k){
        super.onPrepare(k);
        // Example: a settings penalty of 4 gives a parallel-edge penalty of 10.
        this.penaltyValue = k.getSpec().getSettings().getPenalty()*2.5D;
    }

    protected void onFinish(Phase k){
        super.onFinish(k);
        Transition trans = k.getTransition();
        Path path = k.getPaths().pathFor(trans);
        if(hasPrevious(path)){
            Interval bS = lastLabel(path).getTrack().getRange();
            // Ranges longer than 1.0E-6 are never recorded; only near-point end ranges become
            // claims.
            if(isWide(bS)){
                return;
            }
            TransitionKey key = new TransitionKey(trans);
            this.seenKeys.add(key);
            this.claims.add(new Claim(key,bS));
        }
    }

    protected double extraCost(Label lbl){
        Settings set = this.getState().getSettings();
        // Besides the applies flag, the settings must turn on parallel awareness and allow
        // penalties.
        boolean skip = !this.applies||!set.isParallelAware()||!set.allowsPenalty();
        if(skip){
            return 0.0D;
        }
        Point p1 = lbl.getParent().getNet().getPoint();
        Point p2 = this.getState().getTarget().getPoint();
        double limit = this.getState().getParent().getConfig().getLimit();
        // Charges the proximity cost when the parent net's point lies within the configured limit
        // of the target point, the limit itself included.
        if(p1.distance(p2)<=limit){
            return this.getState().getSpec().getSettings().getProximityCost();
        }
        return 0.0D;
    }

    private static Interval intervalOf(Label lbl){
        Track t = lbl.getTrack();
        if(t!=null){
            return t.getRange();
        }
        return null;
    }

    private static boolean hasPrevious(Path p){
        return !lastLabel(p).isRoot();
    }

    private static Label lastLabel(Path p){
        List labels = p.getLabels();
        // Reads the entry at size()-1, so the path must not be empty.
        Label lbl = (Label)labels.get(p.size()-1);
        return lbl;
    }

    private static boolean isWide(Interval r){
        return r!=null&&r.length()>1.0E-6;
    }

    protected double edgeCost(Label lbl){
        if(!this.applies){
            return 0.0;
        }
        Interval range = intervalOf(lbl);
        // A null range on a non-root label counts as claimed, because isUnclaimed is false for
        // null, so that label is penalized.
        boolean rangeIsWideEnough = (lbl.isRoot() || isWide(range) || isUnclaimed(range) );
        if(!rangeIsWideEnough){
            this.logMessage("HEUR parallel edge routing penalty",this.penaltyValue,true);
            return this.penaltyValue;
        }
        return 0.0;
    }

    private boolean isUnclaimed(Interval bS){
        return bS!=null&&!this.claims.contains(new Claim(this.currentKey,bS));
    }
}
