package app.graphml.serializers;

import java.awt.geom.Rectangle2D;

import app.automaton.Automaton;
import app.automaton.StateStepper;
import app.edit.EditableAutomaton;
import app.edit.NodeRealizer;
import app.graphml.input.ReadContext;
import app.graphml.input.ReadListener;

/** After a document is read, gives each node of a realized graph that its data gave no realizer the default one. */
class RealizerReadListener implements ReadListener {
  private final GraphmlSerializerRegistry registry;

  RealizerReadListener(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void documentRead(Automaton graph, ReadContext context) {
    // Graphs of other types are left exactly as read.
    if (!(graph instanceof EditableAutomaton realized)) {
      return;
    }
    for (StateStepper step = graph.states(); step.isValid(); step.advance()) {
      if (realized.getRealizer(step.getState()) == null) {
        // The default is a ShapeNode realizer whose box is empty at the origin. Nodes that already
        // have a realizer are not touched.
        realized.setRealizer(step.getState(), new NodeRealizer(RealizerSerializers.getDefault().getName(), new Rectangle2D.Double()));
      }
    }
  }
}
