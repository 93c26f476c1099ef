package app.graphml.input;

import app.automaton.Automaton;

/** What a reading is about: its reader and the graph it reads into. */
public class ReadContext {
  private final GraphmlReader reader;
  private final Automaton graph;

  /**
   * One per read; handlers use it to reach readData and the target graph.
   */
  public ReadContext(GraphmlReader reader, Automaton graph) {
    this.reader = reader;
    this.graph = graph;
  }

  public GraphmlReader getReader() {
    return this.reader;
  }

  public Automaton getGraph() {
    return this.graph;
  }
}
