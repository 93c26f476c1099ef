package app.automaton;

/**
 * An edge between nodes.
 */
public class Transition extends Record {

  /** Next outgoing transition from the same node */
  Transition nextOut;
  /** Previous outgoing transition from the same node */
  Transition prevOut;
  /** Next incoming transition at the same node */
  Transition nextIn;
  /** Previous incoming transition at the same node */
  Transition prevIn;

  State from;
  State to;

  Automaton automaton;

  /**
   * Registers this edge with the given automaton.
   */
  protected Transition(Automaton automaton, State from, Transition nextIn, State to, Transition prevOut,
      int syntax, int type) {
    // Registration happens in the constructor, so each edge is linked into the automaton's lists
    // as soon as it exists.
    automaton.insertEdge(this, from, nextIn, to, prevOut, syntax, type);
  }
  /**
   * Creates an edge between the given nodes.
   */
  public Transition create(Automaton automaton, State from, State to) {
    return new Transition(automaton, from, null, to, null, 0, 0);
  }

  public Automaton getAutomaton() {
    return automaton;
  }

  public int getIndex() {
    // Indices are recomputed lazily: the first getIndex after the automaton marks them dirty
    // reindexes the whole automaton.
    if(this.automaton.indicesDirty) {
      this.automaton.reindex();
    }
    return this.index;
  }

  public State getFrom() {
    return this.from;
  }

  public State getTo() {
    return this.to;
  }

  /**
   * Returns to only when ref is from; any other ref, even one that is not an endpoint, yields
   * from. For a loop both are the same state.
   */
  public State getOther(final State ref) {
    return this.from == ref ? this.to : this.from;
  }

  public boolean isLoop() {
    return this.to == this.from;
  }
  public String toString() {
    return new StringBuffer().append(this.getFrom()).append(" -> ").append(this.getTo()).toString();
  }
  /**
   * Sets all sequencing links to null.
   */
  protected void unlink() {
    // Clears only the list links; from, to and automaton are kept.
    this.prevIn = null;
    this.nextIn = null;
    this.prevOut = null;
    this.nextOut = null;
  }
  public Transition getNextOut() {
    return nextOut;
  }
  public Transition getPrevOut() {
    return prevOut;
  }
  public Transition getNextIn() {
    return nextIn;
  }
  public Transition getPrevIn() {
    return prevIn;
  }
  /* package */ void attach(final Automaton automaton, final State from, final State to, final int index) {
    // Sets index, owner and endpoints, but leaves the list links untouched.
    this.assignIndex(index);
    this.automaton = automaton;
    this.from = from;
    this.to = to;
  }
  /* package */ void setAutomaton(final Automaton automaton) {
    this.automaton = automaton;
  }
  /* package */ boolean isFrom(final State from) {
    return this.from == from;
  }
  /* package */ boolean isTo(final State to) {
    return this.to == to;
  }
  
}
