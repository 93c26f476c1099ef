package layout.ordering;

/**
 * Hears that a label must be checked again.
 */
interface RefreshListener {
    /**
     * cause is a code chosen by the caller.
     */
    void refresh(Label last, Phase phase, byte cause);
}
