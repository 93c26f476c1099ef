package layout.ordering;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.automaton.Cursor2;
import app.automaton.Transition;

/**
 * The state of the layout while one transition is routed: its settings, its paths, and the listeners and
 * candidate providers it dispatches to.
 */
class Phase {
    Settings settings;
    Spec spec;
    Transition transition;
    Net target;
    Params parent;
    Region sourceRegion;
    Cursor2 cursor;
    /**
     * Keyed by transition; pathFor returns null for a transition not yet routed.
     */
    final Map paths = new HashMap();
    final List refreshListeners = new ArrayList();
    final List candidateProviders = new ArrayList();

    Settings getSettings() {
        return this.settings;
    }

    Spec getSpec() {
        return this.spec;
    }

    Transition getTransition() {
        return this.transition;
    }

    Net getTarget() {
        return this.target;
    }

    Params getParent() {
        return this.parent;
    }

    Region getSourceRegion() {
        return this.sourceRegion;
    }

    Cursor2 getCursor() {
        return this.cursor;
    }

    boolean isTarget(Region region) {
        // Compares identity, so only the target net itself matches, never an equal region.
        return region == this.target;
    }

    /** The phase dispatches to its own listeners and providers. */
    Phase getDispatcher() {
        return this;
    }

    /** The phase keeps the paths of the transitions routed so far. */
    Phase getPaths() {
        return this;
    }

    Path pathFor(Transition transition) {
        return (Path) this.paths.get(transition);
    }

    void addRefreshListener(RefreshListener listener) {
        // A listener added twice is held twice, and remove drops one occurrence.
        this.refreshListeners.add(listener);
    }

    void removeRefreshListener(RefreshListener listener) {
        this.refreshListeners.remove(listener);
    }

    void addCandidateProvider(CandidateProvider provider) {
        // A provider added twice is held twice, and remove drops one occurrence.
        this.candidateProviders.add(provider);
    }

    void removeCandidateProvider(CandidateProvider provider) {
        this.candidateProviders.remove(provider);
    }
}
