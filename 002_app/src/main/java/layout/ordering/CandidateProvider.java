package layout.ordering;

import java.util.List;

/**
 * Adds candidate tracks for the next step of a route.
 */
interface CandidateProvider {
    /**
     * Adds to results instead of returning a list.
     */
    void addCandidates(Label last, Region pred, Track first, List results, Phase phase);
}
