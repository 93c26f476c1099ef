package app.graphml.serializers;

import app.automaton.Automaton;
import app.automaton.StateStepper;
import app.edit.EditableAutomaton;
import app.edit.NodeRealizer;
import app.graphml.input.ReadContext;
import app.graphml.input.ReadListener;

/** After a document is read, gives each node of a realized graph the realizer read for it. */
class RealizerReadListener implements ReadListener {
  private final GraphmlSerializerRegistry registry;

  RealizerReadListener(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void documentRead(Automaton graph, ReadContext context) {
    if (!(graph instanceof EditableAutomaton realized)) {
      return;
    }
    for (StateStepper step = graph.states(); step.isValid(); step.advance()) {
      for (Object value : context.getReader().getData(step.getState())) {
        if (value instanceof NodeRealizer realizer) {
          realized.setRealizer(step.getState(), realizer);
        }
      }
    }
  }
}
