/*
 * A sequence of states read back by cast; firstState throws on an empty tuple, and states makes a
 * fresh cursor each call.
 */
package app.automaton;

import java.util.Collection;
import java.util.Collections;

/**
 * An ordered sequence of states.
 */
public class Tuple extends Sequence {
  public Tuple(State state) {
    super(Collections.singletonList(state));
  }

  public Tuple(Collection states) {
    super(states);
  }

  public State firstState() {
    return (State) get(0);
  }

  public StateStepper states() {
    return new StateCursor(this);
  }
}
