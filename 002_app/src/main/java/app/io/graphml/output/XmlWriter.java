/*
 * Wraps a StAX XMLStreamWriter for chained calls, each returning this; checked XMLStreamExceptions
 * are rethrown as IllegalStateException so callers need not declare them.
 */
package app.io.graphml.output;

import java.io.Writer;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** Writes XML elements and attributes, with their namespaces. */
public class XmlWriter {
  private final XMLStreamWriter out;

  public XmlWriter(Writer target) throws XMLStreamException {
    XMLOutputFactory factory = XMLOutputFactory.newFactory();
    // With namespace repairing on, the stream writer declares any namespace an element uses that
    // is not yet bound, so callers never write xmlns attributes themselves.
    factory.setProperty(XMLOutputFactory.IS_REPAIRING_NAMESPACES, true);
    this.out = factory.createXMLStreamWriter(target);
  }

  /** Writes the element with the prefix its namespace has, or in the default namespace. */
  public XmlWriter writeStartElement(String name, String namespace) {
    try {
      // A namespace not yet bound gives null, and the element then goes out with an empty prefix.
      String prefix = this.out.getPrefix(namespace);
      return writeStartElement(prefix != null ? prefix : "", name, namespace);
    }
    catch (XMLStreamException e) {
      throw new IllegalStateException(e);
    }
  }

  public XmlWriter writeStartElement(String prefix, String name, String namespace) {
    try {
      this.out.writeStartElement(prefix, name, namespace);
      return this;
    }
    catch (XMLStreamException e) {
      throw new IllegalStateException(e);
    }
  }

  public XmlWriter writeAttribute(String name, String value) {
    try {
      this.out.writeAttribute(name, value);
      return this;
    }
    catch (XMLStreamException e) {
      throw new IllegalStateException(e);
    }
  }

  public XmlWriter writeAttribute(String name, int value) {
    return writeAttribute(name, Integer.toString(value));
  }

  public XmlWriter writeAttribute(String name, double value) {
    // Uses Double.toString, so 2 is written as "2.0".
    return writeAttribute(name, Double.toString(value));
  }

  public XmlWriter writeEndElement() {
    try {
      this.out.writeEndElement();
      // Flushing after each end element pushes finished elements through to the target Writer at
      // once.
      this.out.flush();
      return this;
    }
    catch (XMLStreamException e) {
      throw new IllegalStateException(e);
    }
  }
}
