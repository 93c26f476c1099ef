package layout.ordering;

import java.util.List;

/**
 * Decides which tracks keep the minimum distance to the tracks already routed.
 */
class Blocker {
    private final double distance;

    Blocker(double distance) {
        this.distance = distance;
    }

    /**
     * Without routed tracks every track keeps its distance.
     */
    boolean[] block(Track[] tracks, boolean[] mask) {
        // With nothing routed, nothing can crowd a track, so every entry is true.
        boolean[] kept = new boolean[tracks.length];
        java.util.Arrays.fill(kept, true);
        return kept;
    }

    /**
     * A track keeps its distance if it is masked, or if no routed parallel track with an overlapping range lies
     * closer than the distance.
     */
    boolean[] block(Track[] tracks, boolean[] mask, List routed) {
        boolean[] kept = new boolean[tracks.length];
        for (int i = 0; i < tracks.length; i++) {
            // Masked tracks are kept without a check; a null mask masks nothing.
            kept[i] = mask != null && mask[i];
            if (kept[i]) {
                continue;
            }
            kept[i] = true;
            for (Object o : routed) {
                Track other = (Track) o;
                // Only routed tracks of the same orientation with overlapping ranges count; null
                // entries are skipped. With distance 10, positions 5 and 14 block, while 5 and 15
                // do not.
                if (other != null && other.isVertical() == tracks[i].isVertical()
                        && other.getRange().overlaps(tracks[i].getRange())
                        && Math.abs(other.getPosition() - tracks[i].getPosition()) < this.distance) {
                    kept[i] = false;
                    break;
                }
            }
        }
        return kept;
    }
}
