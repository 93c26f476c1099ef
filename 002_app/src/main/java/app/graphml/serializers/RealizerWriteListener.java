/*
 * At the start of a document, fails the write if any node of an EditableAutomaton has no realizer;
 * other kinds of graph are not checked.
 */
package app.graphml.serializers;

import app.automaton.Automaton;
import app.automaton.StateStepper;
import app.edit.EditableAutomaton;
import app.graphml.output.GraphmlWriteException;
import app.graphml.output.WriteContext;
import app.graphml.output.WriteListener;

/** Before a document is written, checks that every node of a realized graph has a realizer. */
class RealizerWriteListener implements WriteListener {
  private final GraphmlSerializerRegistry registry;

  RealizerWriteListener(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void documentStarted(Automaton graph, WriteContext context) throws GraphmlWriteException {
    if (!(graph instanceof EditableAutomaton realized)) {
      return;
    }
    for (StateStepper step = graph.states(); step.isValid(); step.advance()) {
      if (realized.getRealizer(step.getState()) == null) {
        // Stops at the first node without one; node 3, for example, gives "node 3 has no
        // realizer".
        throw new GraphmlWriteException("node " + step.getState().getIndex() + " has no realizer");
      }
    }
  }
}
