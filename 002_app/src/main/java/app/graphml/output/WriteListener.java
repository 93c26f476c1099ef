package app.graphml.output;

import app.automaton.Automaton;

/** Hears that a graph's document is about to be written. */
public interface WriteListener {
  /**
   * Runs before any element is written; keys it adds are still written.
   */
  void documentStarted(Automaton graph, WriteContext context) throws GraphmlWriteException;
}
