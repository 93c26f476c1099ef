/*
 * Groups a list of Items under an Interval of bounds and, once compute() runs, builds one proxy
 * Item that stands for the whole group. compute() merges the members' spans and boxes into
 * enclosing intervals and ORs their marked flags. The proxy keeps the first member's kind only
 * when every member shares it, and it points back to this cluster. Until compute() has run,
 * getProxy() returns null and hashCode() returns 0.
 */
package layout.ordering;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.layout.Direction;

public class Cluster {
    private Interval bounds;
    /**
     * Built by compute(); null before that call.
     */
    private Item result;
    /**
     * Identity hash captured at the end of compute(), so hashCode() agrees with the inherited
     * identity equals once the cluster is computed.
     */
    private int hash;
    private List items;
    
    public Cluster(Interval bs,List i ){
        this.bounds = bs;
        this.items = i;
    }
    
    public Interval getBounds(){
        return this.bounds;
    }

    void setBounds(Interval bs){
        this.bounds = bs;
    }

    public List getMembers(){
        return this.items;
    }

    public Item getProxy(){
        return this.result;
    }

    void compute(){
        boolean has = Flags.enabled;
        // The first member supplies the level, the direction and the reference kind, so the list
        // must not be empty: get(0) fails on an empty list.
        Item aItem = (Item)this.items.get(0);
        int aLevel = aItem.getLevel();
        Direction p = aItem.getDirection();
        byte aKind = aItem.getKind();
        boolean flg = true;
        double minSpan = Double.MAX_VALUE;
        double maxSpan = -Double.MAX_VALUE;
        double minBox = Double.MAX_VALUE;
        double maxBox = -Double.MAX_VALUE;
        boolean mark = false;
        Iterator iter = this.items.iterator();
        boolean sameKind;
        while(true){
            if(iter.hasNext()){
                Item a = (Item)iter.next();
                mark |= a.marked;
                sameKind = flg;
                if(has){
                    break;
                }
                flg &= aKind == a.getKind();
                Interval bSpan = a.getSpan();
                // Members without a span are skipped. If none has a span, or all spans collapse to
                // one point, minSpan < maxSpan fails and the proxy gets a null span. Example:
                // spans [2,5] and [4,9] merge to [2,9].
                if(bSpan != null && minSpan>bSpan.getMin()){
                    minSpan = bSpan.getMin();
                }
                if(bSpan != null && maxSpan < bSpan.getMax()){
                    maxSpan = bSpan.getMax();
                }
                // Unlike spans, each member's box is read without a null check, so every member
                // must have a box.
                Interval bBox = a.getBox();
                if(minBox>bBox.getMin()){
                    minBox = bBox.getMin();
                }
                if(!(maxBox<bBox.getMax())){
                    continue;
                }
                maxBox = bBox.getMax();
                if(!has){
                    continue;
                }
            }
            this.result = new Item( null,aLevel,p,this.bounds,minSpan < maxSpan ? new Interval( minSpan,maxSpan ) : null,new Interval( minBox,maxBox ), Collections.EMPTY_LIST );
            this.result.setCluster(this);
            this.result.marked = mark;
            sameKind = flg;
            break;
        }
        if ( sameKind ) {
            this.result.setKind( aKind );
        }
        this.hash = super.hashCode();
    }

    public int hashCode() {
        return this.hash;
    }
}
