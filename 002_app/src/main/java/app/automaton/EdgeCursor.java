/*
 * Walks the transitions of a Sequence through CursorBase; the two wrap methods take one step and,
 * if that leaves no current element, jump to the first or last element instead, so repeated calls
 * cycle through the sequence endlessly.
 */
package app.automaton;

/**
 * A Cursor that steps through the edges of a Sequence.
 */
class EdgeCursor extends CursorBase implements Cursor2 {

  private final Sequence sequence;

  EdgeCursor(final Sequence sequence) {
    super(sequence);
    this.sequence = sequence;
  }

  public Transition getTransition() {
    return (Transition) super.getCurrent();
  }
  
  public void advanceOrRestart() {
    super.advanceForward();
    if(!super.hasCurrent()) {
      super.seekFirst();
    }
  }

  public void retreatOrRestart() {
    super.advanceBackward();
    if(!super.hasCurrent()) {
      super.seekLast();
    }
  }

}
