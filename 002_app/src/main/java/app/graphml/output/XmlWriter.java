package app.graphml.output;

import java.io.Writer;

import javax.xml.stream.XMLStreamException;

/** Writes the elements of a GraphML document, also with a namespace prefix. */
public class XmlWriter extends app.io.graphml.output.XmlWriter {
  public XmlWriter(Writer target) throws XMLStreamException {
    super(target);
  }

  /**
   * Returns this subtype so chained calls keep its extra overloads.
   */
  @Override
  public XmlWriter writeStartElement(String prefix, String name, String namespace) {
    super.writeStartElement(prefix, name, namespace);
    return this;
  }

  public XmlWriter writeAttribute(String name, boolean value) {
    // Written as the text true or false.
    writeAttribute(name, Boolean.toString(value));
    return this;
  }
}
