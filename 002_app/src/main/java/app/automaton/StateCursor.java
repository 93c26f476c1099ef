/*
 * Walks the states of a Tuple through CursorBase, exposing the current element as a State and
 * wrapping to the opposite end whenever a step leaves no current element.
 */
package app.automaton;

class StateCursor extends CursorBase implements StateStepper {

  private final Tuple tuple;

  StateCursor(final Tuple tuple) {
    super(tuple);
    this.tuple = tuple;
  }

  public State getState() {
    return (State) super.getCurrent();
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
