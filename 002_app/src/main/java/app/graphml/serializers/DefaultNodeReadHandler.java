/*
 * Gives a read node its realizer: it reads the node element's data through the reader's readData
 * and, when the graph is an EditableAutomaton, sets each NodeRealizer value on the node in
 * document order; other values, and all values in other graphs, are ignored.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.automaton.State;
import app.edit.EditableAutomaton;
import app.edit.NodeRealizer;
import app.graphml.input.ReadContext;
import app.io.graphml.input.DeserializationException;

/** Gives a node of a realized graph the realizer that its data holds. */
class DefaultNodeReadHandler implements NodeReadHandler {
  private final GraphmlSerializerRegistry registry;

  DefaultNodeReadHandler(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(State item, Node node, ReadContext context) throws DeserializationException {
    for (Object value : context.getReader().readData((Element) node)) {
      if (value instanceof NodeRealizer realizer && context.getGraph() instanceof EditableAutomaton realized) {
        realized.setRealizer(item, realizer);
      }
    }
  }
}
