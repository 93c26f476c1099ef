package app.graphml.input;

import app.automaton.Automaton;

/** Hears that a document has been read into a graph. */
public interface ReadListener {
  /**
   * Called after every node and edge of the document exists.
   */
  void documentRead(Automaton graph, ReadContext context);
}
