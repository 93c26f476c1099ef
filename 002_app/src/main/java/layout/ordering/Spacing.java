/*
 * Describes two one-dimensional grids that share a spacing of at least 1: one anchored at low and
 * one at high, with a true boolean choosing low. The index helpers find grid points around a
 * value. fits, findDirection and trimSpan test an interval against the grid, and snap picks a grid
 * point, or a point of a halved cell, near a value within an interval. The Track-based methods use
 * the low grid for unflipped tracks.
 */
package layout.ordering;

public final class Spacing {
    private static final double MIN_SPACING = 1.0D;
    private static final double EPSILON = 1.0E-6D;
    private final double low;

    private final double spacing;
    private final double high;
   

    public Spacing(double low,double high,double d){
        this.low=low;
        this.high=high;
        // Spacing below 1 is raised to 1, so 0.2 becomes 1; this also keeps the index helpers from
        // dividing by zero.
        this.spacing=Math.max(MIN_SPACING,d);
    }
                                             

    public double getLow(){return this.low;}

    public double getHigh(){return this.high;}

    public double getMinDistance(){return this.spacing;}

    boolean fits(Interval bS,boolean z){
        // Intervals open on either side, marked by ±Double.MAX_VALUE, always fit. Otherwise the
        // first grid point at or above min must not exceed max by more than EPSILON. Example: with
        // low 0 and spacing 10, [12,25] fits through 20, but [12,18] does not.
        if(bS.getMin()==-Double.MAX_VALUE){
            return true;
        }else if(bS.getMax()==Double.MAX_VALUE){
            return true;
        }else{
            return coordinate(indexFloor(bS.getMin(),z),z)+spacing<=bS.getMax()+EPSILON;
        }
    }

    /**
     * Returns how many halvings of the grid cell just below min are needed before the cell's upper
     * end lies at or below max, or -1 if mIdx halvings are not enough; open intervals give 0.
     * Example: with low 0 and spacing 10, [12,18] starts from the cell 10..20. Since 20 is too
     * high, halving gives 15, which fits, so the result is 1; with mIdx 0 the result is -1.
     */
    int findDirection(Interval bS,boolean z,int mIdx){
        boolean has = Flags.enabled;
        if(bS.getMin()==-Double.MAX_VALUE){
            return 0;
        }else if(bS.getMax()==Double.MAX_VALUE){
            return 0;
        }else{
            double aIdx=indexFloor(bS.getMin(),z);
            double min=coordinate((int)aIdx,z);
            double max=min+spacing;
            for(int i=0;i<=mIdx;i++){
                double limit=bS.getMax()+EPSILON;
                int cmp=max<limit?-1:max==limit?0:1;
                if(has){
                    return cmp;
                }
                if(cmp<=0){
                    return i;
                }
                double mid=(min+max)/2.0D;
                // The lower half is dropped only when the midpoint still lies below min; otherwise
                // the upper end moves down.
                if(mid<bS.getMin()-EPSILON){
                    min=mid;
                    if(has){
                        max=mid;
                    }
                }else{
                    max=mid;
                }
                if(has){
                    break;
                }
            }
            return -1;
        }
    }

    boolean fitsTrack(Track t){
        return fits(t.getRange(), !t.isFlipped() );
    }

    double coordinate(int iz,boolean zz){
        double x = zz ? this.low : this.high;
        return iz * this.spacing + x;
    }

    //index of the last grid coordinate strictly below the given value
    int indexFloor(double q, boolean z){
        double aIdx = z ? this.low : this.high;
        // The 1.0E-6 is subtracted in index units, so an exact grid point does not count as below
        // itself. Example: with low 0 and spacing 10, q 20 gives 1.999999, floor 1, which is the
        // point 10.
        double bIdx = Math.floor(( q - aIdx )/this.spacing - 1.0E-6D);
        // Steps down one index if the point found is not strictly below q.
        if (this.coordinate(( int )bIdx,z) >= q){
            return ( int )(bIdx - 1.0D);
        }else {
            return ( int )bIdx;
        }
    }

    //index of the first grid coordinate strictly above the given value
    int indexCeil( double q, boolean z ) {
        double bIdx = z ? this.low : this.high;
        // Example: with low 0 and spacing 10, q 20 gives ceil(2.000001) = 3, the point 30; q 25
        // also gives 3.
        double aIdx = Math.ceil((q - bIdx) / this.spacing + EPSILON);
        if (this.coordinate( (int) aIdx, z ) <= q ) {
            return ( int) ( aIdx + 1.0D );
        } else {
            return ( int )aIdx;
        }
    }

    Track trimTo( Track t ) {
        Interval bS = this.trimSpan( t.getRange(),  !t.isFlipped() );
        return bS != null ? new Track( bS, t.getOffset(), t.isFlipped() ) : null;
    }

    Interval trimSpan( Interval bS, boolean z ) {
        // aFloor is the first grid index at or above min, and bCeil the last at or below max.
        // Example: with low 0 and spacing 10, [12,35] trims to [20,30], while [12,18] holds no
        // grid point and gives null.
        int aFloor = this.indexFloor( bS.getMin(), z ) + 1;
        int bCeil = this.indexCeil( bS.getMax(), z ) - 1;
        return bCeil >= aFloor ? new Interval( this.coordinate( aFloor, z ), this.coordinate( bCeil, z ) ) : null;
    }


    double snap(double q, Interval bS, boolean z ) {
        return this.snap( q, bS, z, 0 );
    }

    double snap( double q, Interval bS, boolean z, int mIdx ) {
        boolean has = Flags.enabled;
        // If no halved cell fits within mIdx halvings, the result is positive infinity.
        if (this.findDirection( bS, z, mIdx ) >= 0 ) {
            double clamped = bS.clamp(q);
            double aIdx = this.indexFloor(clamped, z);
            double min = this.coordinate( ( int )aIdx, z );
            double max = min + this.spacing;

            // bisect the grid cell around the clamped value, then compare against the original value
            int cmp;
            int i = 0;
            while (true) {
                if (i < mIdx) {
                    double mid = (min + max) / 2.0D;
                    cmp = mid > clamped ? 1 : mid == clamped ? 0 : -1;
                    if (has) {
                        break;
                    }
                    if (cmp >= 0) {
                        max = mid;
                        if (has) {
                            min = mid;
                        }
                    } else {
                        min = mid;
                    }
                    ++i;
                    if (!has) {
                        continue;
                    }
                }
                double minOffset = Math.abs(min - q);
                double maxOffset = Math.abs(max - q);
                cmp = minOffset < maxOffset ? -1 : minOffset == maxOffset ? 0 : 1;
                break;
            }

            // min is kept when it is nearer q and lies on bS within 1.0E-6, or when max lies off
            // bS and min is closer to bS than max; otherwise max is returned.
            boolean closerToMin = cmp <= 0;
            double minDist = bS.distanceTo(min);
            double maxDist = bS.distanceTo(max);
            if (closerToMin && minDist < 1.0E-6D || maxDist > 1.0E-6D && minDist < maxDist) {
                return min;
            } else {
                return max;
            }
        } else {
            return Double.POSITIVE_INFINITY;
        }
    }

    double nearestTo( double q, Track t ) {
        return this.snap( q, t.getRange(), ! t.isFlipped() );
    }

    public String toString(){
        return "Grid[(" + this.low + ";" + this.high + "); " + this.spacing + "]";
    }

    double distanceTo( double q, Track t ) {
        double c = this.nearestTo( q, t );
        // An infinite snap result is passed through rather than used in a difference.
        return c == Double.POSITIVE_INFINITY ? Double.POSITIVE_INFINITY : Math.abs( q - c );
    }
}
