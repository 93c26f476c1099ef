package layout.automaton;

/** The graph a candidate ends at. */
public interface Automaton {
}
