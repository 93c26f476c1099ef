/*
 * Writes a Font as a LabelStyle element with family and size attributes, and parses such an
 * element back into a Font; each handler acts only on a node or item it recognises and leaves
 * anything else alone.
 */
package app.edit;

import java.awt.Font;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.io.graphml.input.DeserializationHandler;
import app.io.graphml.input.ParseContext;
import app.io.graphml.output.SerializationEvent;
import app.io.graphml.output.SerializationHandler;

/** Reads and writes a label's font as a LabelStyle element. */
public final class LabelStyleSerializer implements SerializationHandler, DeserializationHandler {
  public void parse(ParseContext context) {
    Node node = context.getCurrentNode();
    if (node instanceof Element element && "LabelStyle".equals(element.getLocalName())) {
      // The style is set to PLAIN whatever font was written; a size that is absent or not an
      // integer makes parseInt throw NumberFormatException.
      context.setResult(new Font(element.getAttribute("family"), Font.PLAIN, Integer.parseInt(element.getAttribute("size"))));
    }
  }

  public void serialize(SerializationEvent event) {
    if (event.getItem() instanceof Font font) {
      event.getWriter().writeStartElement("LabelStyle", "http://www.yworks.com/xml/graphml")
        .writeAttribute("family", font.getFamily()).writeAttribute("size", Integer.toString(font.getSize()));
      event.getWriter().writeEndElement();
      event.setHandled(true);
    }
  }
}
