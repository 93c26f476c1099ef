/*
 * Walks states: Stepping's moves plus reads typed as State.
 */
package app.automaton;

/**
 * Walks states.
 */
public interface StateStepper extends Stepping {
  boolean isValid();

  void advance();

  State getState();

  void advanceOrRestart();

  void retreatOrRestart();
}
