/*
 * Reads a Group element's size attribute as an Integer, so size="3" gives 3 rather than a Tuple; a
 * non-numeric size makes Integer.valueOf throw, and other elements leave the result unset.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;
import app.automaton.Tuple;

/** Reads a group's size. */
class GroupReader implements InputHandler {
  private final GraphmlSerializerRegistry registry;

  GroupReader(GraphmlSerializerRegistry registry) {
    this.registry = registry;
  }

  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "Group".equals(element.getLocalName())) {
      context.setResult(Integer.valueOf(element.getAttribute("size")));
    }
  }
}
