package layout.ordering;

import layout.routing.Diagram;

/**
 * The parameters of the layout: its diagram, its proximity limit, and the parameters of the goal path, if any.
 */
class Params {
    Diagram diagram;
    double limit;
    /**
     * The goal path's parameters, or null when there is none; chains of params end at null.
     */
    Params params;

    /** The configuration is the parameters themselves. */
    Params getConfig() {
        return this;
    }

    Params getParams() {
        return this.params;
    }

    double getLimit() {
        return this.limit;
    }

    Diagram getDiagram() {
        return this.diagram;
    }
}
