/*
 * Adds a direction-dependent cost to a label, but only when the settings' from and to are the same
 * object and the settings carry obstacles. The first bend list must hold no restricting bend and
 * the second list must hold at least one. When a bend in the second list admits the label's
 * direction, the cost is read from the spec's settings. Every other case costs 0.
 */
package layout.ordering;

import java.util.Iterator;
import java.util.List;

import app.layout.Bend;
import app.layout.Direction;

class DirectionPenalty extends Flags {
    
    DirectionPenalty(){}

    protected double extraCost( Label lbl ) {
        boolean has = Flags.enabled;
        Settings set = this.getState().getSettings();
        // This is a reference comparison, so equal but distinct objects also give 0.
        if ( set.getFrom() != set.getTo() ) {
            return 0.0D;
        }

        Obstacles targetObs = set.getObstacles();
        if ( targetObs != null ) {
            List targetFirstObs = targetObs.getBends( true );
            List targetSecondObs = targetObs.getBends( false );
            // Continues only when the first list has no restricting bend and the second has at
            // least one.
            if ( hasBlockingBend( targetFirstObs ) || !hasBlockingBend( targetSecondObs ) ) {
                return 0.0D;
            }
            Iterator iter = targetSecondObs.iterator();

            while ( iter.hasNext() ) {
                Object bend = iter.next();

                while ( matches( ((Bend)bend).getMask(), lbl.getDirection() ) ) {
                    bend = this.getState().getSpec().getSettings();
                    if ( !has ) {
                        Segment segment = (Segment)bend;
                        return segment.getCost();
                    }
                }
            }
        }

        return 0.0D;
    }

    /**
     * Only the single-direction masks 1, 2, 4 and 8 are tested. Any other value, such as 6 or 255,
     * admits every direction: mask 4 rejects EAST, but mask 6 accepts it.
     */
    private static boolean matches(int mask,Direction direction){
        switch (mask){
            case 1: return direction==Direction.NORTH;
            case 2: return direction==Direction.EAST;
            case 4: return direction==Direction.SOUTH;
            case 8: return direction==Direction.WEST;
            default: return true;
        }
    }

    // true if any bend restricts its mask to fewer than all directions
    private static boolean hasBlockingBend(List bendList){
        boolean has = Flags.enabled;
        // A null or empty list counts as unrestricted. Only the mask 255 lets the loop move on to
        // the next bend.
        if(bendList!=null&&!bendList.isEmpty()){
            for(Bend bend : (List<Bend>)bendList){
                int mask = bend.getMask();
                while(mask!=255){
                    mask = 1;
                    if(!has){
                        return mask!=0;
                    }
                }
            }
            return false;
        }
        return false;
    }
}
