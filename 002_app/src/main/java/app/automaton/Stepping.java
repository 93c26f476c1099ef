package app.automaton;

/**
 * Walks a sequence one element at a time.
 */
public interface Stepping {
  void advanceForward();

  void advanceBackward();

  void seekFirst();

  void seekLast();

  boolean hasCurrent();

  Object getCurrent();

  int size();
}
