/*
 * Charges a minimum-gap cost to candidate track segments when min gap is positive and either edge
 * weight or goal-path params are present. edgeCost records, per label, the tracks already used on
 * each net: labels at kind 0 or 1 moves keep a history list, and labels at other moves become
 * sources that hold a net-to-tracks map. computeCosts turns those maps, obstacle checks and each
 * net's blocker into per-track arrays, then calls the inherited computeSegmentCosts. segmentCost
 * reads the arrays back through a cursor. onUpdate clears the recorded data from the labels of the
 * transitions under the phase cursor.
 */
package layout.ordering;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.automaton.Cursor2;
import app.automaton.Transition;

class SegmentCostModel extends Flags {
    
    /**
     * Per-track result of accumulate, used by segmentCost for kind 0 moves. It is only refilled
     * when the first move is kind 0 or 1.
     */
    private double[] baseCost;
    private double minGap;
    /**
     * Per-track min-gap cost on the from net; every segmentCost result starts from it.
     */
    private double[] backwardCost;
    /**
     * Per-track obstacle result from markBlocked, also passed as the mask to fillMinGap.
     */
    private boolean[] blockedFlags;
    private double[] tempCost;
    private double[] partialCost;
    private double[] forwardCost;
    /**
     * Maps each slot of pending back to its index in the tracks array.
     */
    private int[] pendingIndex;
    private ArrayList scratchList;
    /**
     * Reusable Track arrays; the entry at index l has length l (see trackArray).
     */
    private ArrayList trackCache;
    private boolean active;
    /**
     * Index of the next track that segmentCost reads.
     */
    private int cursor;
    /**
     * When false, edgeCost records nothing and computeCosts passes no used tracks to fillMinGap.
     * The active check is not affected.
     */
    private boolean enabled2 = true;
    private ArrayList pending;
    private Track[] scratchTracks;
    /**
     * Single slot holding the min-gap cost of the net's own track in the orientation of tracks[0];
     * it is added for kind 1 and 3 moves.
     */
    private double[] bufferCost;

    
    
    public boolean isEnabled(){
        return this.enabled2;
    }

    public void setEnabled(boolean enabled){
        this.enabled2 = enabled;
    }

    /**
     * Allocates every work buffer with room for 15 tracks, and computeCosts grows them when more
     * arrive. reset() nulls them all, so this must run again before the model is used after a
     * reset.
     */
    protected void setOwner(Params f ){
        super.setOwner(f);
        this.baseCost = new double[15];
        this.bufferCost = new double[1];
        this.forwardCost = new double[15];
        this.backwardCost = new double[15];
        this.blockedFlags = new boolean[15];
        this.scratchTracks = new Track[1];
        this.scratchList = new ArrayList(15);
        this.pending = new ArrayList(15);
        this.pendingIndex = new int[15];
        this.partialCost = new double[15];
        this.tempCost = new double[15];
        this.trackCache = new ArrayList( 15 );
    }

    protected void onPrepare(Phase k){
        super.onPrepare(k);
        Spec spec = k.getSpec();
        this.minGap = spec.getSettings().getMinGap();
        boolean goalPathEnabled = this.getOwner().getConfig().getParams()!=null;
        // Example: min gap 2 with edge weight 0 is active only when the owner's config has params;
        // min gap 0 is never active.
        this.active = this.minGap>0.0D && (spec.getEdgeWeight()>0.0D || goalPathEnabled);
    }

    protected void reset(){
        super.reset();
        this.baseCost = null;
        this.bufferCost = null;
        this.forwardCost = null;
        this.backwardCost = null;
        this.blockedFlags = null;
        this.scratchTracks = null;
        this.scratchList = null;
        this.pending = null;
        this.pendingIndex = null;
        this.partialCost = null;
        this.tempCost = null;
        this.trackCache = null;
    }

    void computeCosts(Label lbl,Net from,Track[] tracks,Move[] flips,double[] left,double[] right){
        // This early return also skips computeSegmentCosts entirely.
        if(!this.active||lbl.getDirection()==null){
            this.logLimit("min edge dist penalty",0.0D,false);
            return;
        }
        if(this.forwardCost.length<tracks.length){
            // Grows by at least 10 slots: 15 slots and 20 tracks give 25, while 15 slots and 40
            // tracks give 40. Freshly allocated boolean arrays already hold false, so only reused
            // ones need clearing.
            int newLen = Math.max(this.forwardCost.length+10,tracks.length);
            this.forwardCost = new double[newLen];
            this.backwardCost = new double[newLen];
            this.blockedFlags = new boolean[newLen];
            this.baseCost = new double[newLen];
            this.pending = new ArrayList( newLen );
            this.pendingIndex = new int[newLen];
            this.partialCost = new double[newLen];
            this.tempCost = new double[newLen];
            if(Flags.enabled){
                Arrays.fill(this.blockedFlags, false);
            }
        }else{
            Arrays.fill(this.blockedFlags,false);
        }
        List fwdTracks = null;
        List backTracks = null;
        if(this.enabled2 && lbl.source!=null){
            // Tracks already used on the label's net and on the from net, as edgeCost stored them
            // in the source label's cache; these are null when nothing was stored.
            fwdTracks = (List)lbl.source.cache.get(lbl.getNet());
            backTracks = (List)lbl.source.cache.get(from);
        }
        Net net = lbl.getNet();
        // The first move's kind decides which costs are prepared for the whole batch.
        byte kind = flips[0].getKind();
        this.markBlocked(lbl,from,tracks,flips,this.blockedFlags);
        if(kind==0||kind==1){
            this.accumulate(lbl,tracks,flips,this.blockedFlags,this.baseCost);
        }
        if(kind!=2){
            this.scratchTracks[0] = this.trackOf(net,tracks[0].isFlipped());
            this.fillMinGap(net,this.scratchTracks,fwdTracks,null,this.bufferCost);
        }
        if(kind==3){
            // For kind 3, the label's own track joins the used tracks. The cached list is copied
            // into scratchList first, so the cache entry itself is not changed.
            this.scratchList.clear();
            if(fwdTracks!=null){
                this.scratchList.addAll(fwdTracks);
            }
            this.scratchList.add(lbl.getTrack());
            fwdTracks = this.scratchList;
        }
        this.fillMinGap(net,tracks,fwdTracks,this.blockedFlags,this.forwardCost);
        this.fillMinGap(from,tracks,backTracks,this.blockedFlags,this.backwardCost);
        // segmentCost advances cursor once per call, so its k-th call after this reset reads the
        // costs computed for tracks[k].
        this.cursor = 0;
        super.computeSegmentCosts(lbl,from,tracks,flips,left,right);
    }

    /**
     * The first pass assigns blocked[i] for kind 0 moves only, using the getFirst(true) obstacles,
     * and is skipped for the root label. The second pass ORs in blocking from the getFirst(false)
     * obstacles for every track. The assignment must come before the OR, or the second result
     * would be overwritten. obs is used without a null check, so obstacles must be present.
     */
    private void markBlocked(Label root,Net from,Track[] tracks,Move[] flips,boolean[] blocked){
        boolean has = Flags.enabled;
        Obstacles obs = this.getState().getSettings().getObstacles();
        int probe;
        check: {
            if(!root.isRoot()&&obs.getFirst(true).size()>0){
                for(int i = 0;i<tracks.length;++i){
                    probe = flips[i].getKind();
                    if(has){
                        break check;
                    }
                    if(probe==0){
                        List found = obs.getTracks(root.getNet(),from,tracks[i],true);
                        blocked[i] = obs.getBlocking(found).size()>0;
                    }
                    if(has){
                        break;
                    }
                }
            }
            // probe now holds the count of getFirst(false) obstacles, which decides whether the
            // second pass runs.
            probe = obs.getFirst(false).size();
        }
        if(probe>0){
            for(int i = 0;i<tracks.length;++i){
                List found = obs.getBlocking(obs.getTracks(root.getNet(),from,tracks[i],false));
                blocked[i] |= found.size()>0;
                if(has){
                    break;
                }
            }
        }
    }

    // Sums the min-gap cost changes along the preceding moves for unblocked
    // straight tracks that lie below the label's own limit.
    private void accumulate(Label lbl,Track[] tracks,Move[] flips,boolean[] blocked,double[] penalty){
        boolean has = Flags.enabled;
        this.pending.clear();
        Arrays.fill(penalty,0.0D);
        double lastLimit = lbl.getTrack().getLimit();
        int status;
        int i = 0;
        while (true) {
            if (i < tracks.length) {
                status = flips[i].getKind();
                if (has) {
                    break;
                }

                // Candidates are unblocked kind 0 tracks whose limit is below the limit of the
                // label's own track.
                if (status == 0 && lastLimit > tracks[i].getLimit() && !blocked[i] ) {
                    this.pendingIndex[ this.pending.size() ] = i;
                    this.pending.add( tracks[i] );
                }
                i++;
                if (!has) {
                    continue;
                }
            }
            status = this.pending.isEmpty() ? 1 : 0;
            break;
        }

        // With no candidates, the penalty array stays all zero from the fill above.
        if (status == 0) {
            int count = this.pending.size();
            int total = count + 1;
            // total can reach tracks.length + 1, one more than computeCosts guarantees, so these
            // two buffers are grown here.
            if (this.tempCost.length < total) {
                this.tempCost = new double[total];
                this.partialCost = new double[total];
            }
            Arrays.fill( this.partialCost, 0.0D );
            // group holds the candidates followed by the label's own track in slot count; each
            // call overwrites every slot of the cached array.
            Track[] group = this.trackArray( total );

            int j = 0;
            while (true) {
                if (j < count) {
                    group[ j ] = ( Track )this.pending.get( j );
                    j++;
                    if (has) {
                        break;
                    }
                    continue;
                }
                group[ count ] = lbl.getTrack();
                break;
            }

            Label curr = lbl;
            Move flip = curr.getMove();
            int start;
            while (true) {
                walk: {
                    // Walks up the label chain through consecutive kind 0 moves, includes the
                    // first move of another kind and then stops; a null move also ends the walk.
                    // At each move, every group member's min-gap cost on that move's net is taken
                    // relative to the own track's cost.
                    if (flip != null) {
                        Arrays.fill( this.tempCost, 0.0D );
                        this.fillMinGap( flip.getNet(), group, curr.history, null, this.tempCost );
                        double own = this.tempCost[ count ];
                        start = 0;
                        if (has) {
                            break;
                        }
                        int n = start;
                        while (true) {
                            if (n < total) {
                                // Example: min gap 5. At one move a candidate is unblocked (5)
                                // while the own track is blocked (0), which adds 5; at the next
                                // move both are unblocked, which adds 0. The candidate's total is
                                // 5.
                                this.partialCost[ n ] = this.partialCost[ n ] - own + this.tempCost[ n ];
                                n++;
                                if (has) {
                                    break;
                                }
                                continue;
                            }
                            if (flip.getKind() != 0) {
                                break walk;
                            }
                            curr = curr.getParent();
                            flip = curr.getMove();
                            break;
                        }
                        if (!has) {
                            continue;
                        }
                    }
                }
                start = 0;
                break;
            }

            int idx = start;
            do {
                if (idx >= count) {
                    return;
                }
                // Copies each candidate's total back to its original track index; all other
                // entries keep 0.
                penalty[ this.pendingIndex[ idx ] ] = this.partialCost[ idx ];
                idx++;
            } while (!has);
        }
    }

    /**
     * Returns the cost for the track at the cursor. If the backward cost exceeds limit, it is
     * returned alone. Otherwise, with Flags.enabled clear, kind 0 adds baseCost, kinds 1 and 3 add
     * forwardCost and bufferCost, kind 2 adds forwardCost, and other kinds add nothing. Example:
     * min gap 5, nothing blocked and limit 10 give 15 for kind 1.
     */
    protected double segmentCost(Label lbl,Region from,Track track,Move flip,double limit){
        boolean has = Flags.enabled;
        int idx = this.cursor++;
        double res = 0.0D;
        double back = this.backwardCost[idx];

        if (back>limit) {
            this.logMessage( "min edge dist penalty", back, false );
            return back;
        }

        switch (flip.getKind()){
            case 0:
                res = back+this.baseCost[idx];
                this.logMessage( "min edge dist penalty", res, false );
                return res;
            case 1:
            case 3:
                res = back+this.forwardCost[idx]+this.bufferCost[0];
                if(has){
                    break;
                }
                this.logMessage( "min edge dist penalty", res, false );
                return res;
            case 2:
                res = back;
                break;
            default:
                res = back;
                this.logMessage( "min edge dist penalty", res, false );
                return res;
        }
        res += this.forwardCost[idx];
        if(!has){
            this.logMessage( "min edge dist penalty", res, false );
            return res;
        }
        res += this.baseCost[idx];
        this.logMessage( "min edge dist penalty", res, false );
        return res;
    }

    protected void fillMinGap(Net n,Track[] tracks,List gapTracks,boolean[] mask,double[] array){
        boolean has = Flags.enabled;
        Blocker blocker = n.getBlocker();
        // When used tracks are present, they go to the three-argument block overload. Each entry
        // then becomes 0 for a blocked track or minGap otherwise. Both array and the returned
        // flags must cover tracks.length entries.
        boolean[] blocked = gapTracks!=null&&!gapTracks.isEmpty()?blocker.block(tracks,mask,gapTracks):blocker.block(tracks,mask);
        for ( int i = 0; i < tracks.length; ++i ) {
            array[i] = blocked[i]?0.0D:this.minGap;
            if (has) {
                break;
            }
        }
    }

    // Records the tracks used along the path so far, keyed by net.
    protected double edgeCost(Label current){
        boolean has = Flags.enabled;
        // Always returns 0; the method is called only for the track history it records.
        if(this.active && this.enabled2 && current.getMove()!=null){
            byte kind = current.getMove().getKind();
            // Kind 0 and 1 labels share their parent's source and store only their own history
            // list.
            if(kind==0||kind==1){
                current.source = current.getParent().source;
                current.history = this.pathTracks(current.getMove(),current.source);
                if(!has){
                    return 0.0D;
                }
            }
            // Any other kind makes this label a new source. Its cache starts as a copy of the
            // previous source's map, or empty if there is none, so the previous map stays
            // unchanged.
            Label src = current.getParent().source;
            copy: {
                if(src!=null){
                    current.cache = new HashMap(src.cache);
                    if(!has){
                        break copy;
                    }
                }
                current.cache = new HashMap();
            }
            current.source = current;
            Label lbl = current.getParent();
            // Stores each intermediate label's history under its move's net, from the parent up to
            // the previous source; a label without a move ends the walk. A later put replaces an
            // earlier one for the same net.
            while(lbl!=src){
                Move move = lbl.getMove();
                if(has){
                    return 0.0D;
                }
                if(move==null){
                    break;
                }
                current.cache.put(lbl.getMove().getNet(),lbl.history);
                lbl = lbl.getParent();
                if(has){
                    break;
                }
            }
            current.history = this.pathTracks(current.getMove(),src);
            // The label's own history is stored last, so it wins for its net.
            current.cache.put(current.getMove().getNet(),current.history);
            return 0.0D;
        }
        return 0.0D;
    }

    /**
     * Builds the used-track list for a move: the tracks the source recorded on the move's net,
     * then the move's track, then the middle track for non-zero kinds, and for every kind except 2
     * the net's own track in the same orientation. Example: two recorded tracks and a kind 1 move
     * give five entries, while a kind 0 move gives three.
     */
    private ArrayList pathTracks(Move f,Label src){
        boolean has = Flags.enabled;
        byte kind = f.getKind();
        ArrayList srcTracks = null;
        if(src!=null){
            srcTracks = (ArrayList)src.cache.get(f.getNet());
        }
        int offset = srcTracks!=null?srcTracks.size():0;
        int len = kind==0?1:3;
        ArrayList pathTracks = new ArrayList(offset+len);
        copy: {
            if (srcTracks != null) {
                for ( int i = 0; i < srcTracks.size(); ++i ) {
                    pathTracks.add(srcTracks.get(i));
                    if (has) {
                        break copy;
                    }
                }
            }

            pathTracks.add( f.getTrack() );
        }
        if (kind != 0) {
            pathTracks.add( f.getMiddle() );
            if (kind != 2) {
                pathTracks.add( this.trackOf( f.getNet(), f.getTrack().isFlipped() ) );
            }
        }
        return pathTracks;

    }

    /**
     * For each transition under the cursor, clears source, history and cache on every label of its
     * path and then advances. A transition without a path is simply passed over.
     */
    protected void onUpdate(Phase k){
        boolean has = Flags.enabled;
        Cursor2 cusor = k.getCursor();
        while ( cusor.hasCurrent() ) {
            Transition trans = cusor.getTransition();
            Path path = k.getPaths().pathFor( trans );
            clear: {
                if (path != null) {
                    ArrayList labels = path.getLabels();
                    for ( int i = 0; i < labels.size(); ++i ) {
                        Label label = (Label)labels.get(i);
                        label.source = null;
                        label.history = null;
                        label.cache = null;
                        if (has) {
                            break clear;
                        }
                    }
                }
                cusor.advanceForward();
            }

            if ( has ) {
                break;
            }
        }
    }

    private Track trackOf(Net n,boolean z){
        return n.track(z?Orientation.FLIPPED:Orientation.NORMAL);
    }

    /**
     * Returns a cached Track array of length l, first padding trackCache with nulls up to index l.
     * Example: with an empty cache, l = 3 adds four nulls and stores a new Track[3] at index 3.
     * Later calls with 3 reuse that same array, so its contents carry over between calls.
     */
    private Track[] trackArray(int l){
        boolean has = Flags.enabled;
        int count = this.trackCache.size();
        Object entry;
        while(true){
            if(count<=l){
                entry = this.trackCache;
                if(has){
                    break;
                }
                this.trackCache.add(null);
                ++count;
                continue;
            }
            entry = this.trackCache.get(l);
            break;
        }
        Track[] array = (Track[])entry;
        if(array==null){
            array = new Track[l];
            this.trackCache.set(l,array);
        }
        return array;
    }

    /**
     * Cost of the label's own track alone on its net, with no used tracks and no mask: 0 if
     * blocked, otherwise minGap. Fresh one-slot arrays leave the shared buffers filled by
     * computeCosts untouched.
     */
    protected double extraCost(Label lbl){
        if(!this.active){
            return 0.0D;
        }else{
            Track[] tracks = new Track[1];
            tracks[0] = lbl.getTrack();
            double[] cost = new double[1];
            this.fillMinGap(lbl.getNet(),tracks,null,null,cost);
            return cost[0];
        }
    }
}
