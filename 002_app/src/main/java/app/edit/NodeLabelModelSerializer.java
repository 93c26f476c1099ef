/*
 * Writes an InsetLabelModel as an InsetNodeLabelModel element holding its inset, and parses that
 * element back into a new model with the same inset; other nodes and items pass through untouched.
 */
package app.edit;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.io.graphml.input.DeserializationHandler;
import app.io.graphml.input.ParseContext;
import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.SerializationHandler;

/** Reads and writes a node label model that keeps its labels inside the node, by its inset. */
public final class NodeLabelModelSerializer implements SerializationHandler, DeserializationHandler {
  public void parse(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "InsetNodeLabelModel".equals(element.getLocalName())) {
      // An inset that is absent or not a number makes parseDouble throw NumberFormatException.
      context.setResult(new InsetLabelModel(Double.parseDouble(element.getAttribute("inset"))));
    }
  }

  public void serialize(SerializationEvent event) {
    if (event.getItem() instanceof InsetLabelModel model) {
      event.getWriter().writeStartElement("InsetNodeLabelModel", "http://www.yworks.com/xml/graphml").writeAttribute("inset", model.getInset());
      event.getWriter().writeEndElement();
      event.setHandled(true);
    }
  }
}
