/*
 * Builds a graph from GraphML text one kind of element at a time. It parses the whole text into a
 * DOM and maps the document's key ids to the registered keys. It then makes a node for every node
 * element and hands each one to the node read handler, makes the edges, and finally tells the read
 * listeners. Keys, data readers and listeners must be added before read is called. The node read
 * handler calls back into readData, which relies on the key map built earlier in the same read.
 * readValue gives each data element's content first to the data readers and then to the input
 * handler.
 */
package app.graphml.input;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import app.automaton.Automaton;
import app.automaton.State;
import app.graphml.GraphmlIOHandler;
import app.graphml.GraphmlKey;
import app.graphml.GraphmlNamespaces;
import app.graphml.GraphmlProcess;
import app.graphml.serializers.NodeReadHandler;
import app.io.graphml.input.DeserializationException;

/**
 * Reads a GraphML document into a graph: a node for each node element, an edge for each edge element between the
 * nodes its source and target name. The node read handler gives each node what its data makes of it.
 */
public class GraphmlReader extends GraphmlProcess {
  private final GraphmlIOHandler handler;
  private final List<GraphmlKey> keys = new ArrayList<>();
  private final List<DataReader> dataReaders = new ArrayList<>();
  /**
   * Holds the read listeners; callers add to the list that getReadEvents returns, and each entry
   * must be a ReadListener or the cast after reading throws ClassCastException.
   */
  private final List<Object> readEvents = new ArrayList<>();
  /**
   * Maps a document's key id to the registered key; it is never cleared here, so ids from an
   * earlier read on this reader stay.
   */
  private final Map<String, GraphmlKey> documentKeys = new HashMap<>();

  public GraphmlReader(GraphmlIOHandler handler) {
    this.handler = handler;
  }

  public void addKey(GraphmlKey key) {
    this.keys.add(key);
  }

  public void addDataReader(DataReader reader) {
    this.dataReaders.add(reader);
  }

  public List getReadEvents() {
    return this.readEvents;
  }

  public void read(Automaton graph, GraphElementFactory factory, Reader in) throws DeserializationException {
    Document document;
    try {
      DocumentBuilderFactory builders = DocumentBuilderFactory.newInstance();
      builders.setNamespaceAware(true);
      // These features stop the parser from loading external entities or an external DTD, so only
      // the given text is parsed.
      builders.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      builders.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builders.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      builders.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      document = builders.newDocumentBuilder().parse(new InputSource(in));
    }
    catch (Exception e) {
      throw new DeserializationException("not a GraphML document: " + e.getMessage());
    }
    NodeList keyElements = document.getElementsByTagNameNS(GraphmlNamespaces.GRAPHML_NAMESPACE, "key");
    for (int i = 0; i < keyElements.getLength(); i++) {
      Element element = (Element) keyElements.item(i);
      for (GraphmlKey key : this.keys) {
        // For example a key element with for="edge" and attr.name="edgegraphics" matches a
        // registered key built as EdgeGraphicsKey is, and its id is mapped to it; a later element
        // with the same id replaces that mapping.
        if (key.getScope().equals(element.getAttribute("for")) && key.getName().equals(element.getAttribute("attr.name"))) {
          this.documentKeys.put(element.getAttribute("id"), key);
        }
      }
    }
    ReadContext context = new ReadContext(this, graph);
    NodeReadHandler nodeHandler = (NodeReadHandler) getService(NodeReadHandler.class);
    Map<String, State> nodes = new HashMap<>();
    NodeList nodeElements = document.getElementsByTagNameNS(GraphmlNamespaces.GRAPHML_NAMESPACE, "node");
    for (int i = 0; i < nodeElements.getLength(); i++) {
      Element element = (Element) nodeElements.item(i);
      State node = factory.createNode(graph);
      // Ids index the new nodes for the edge pass; a repeated id replaces the earlier node here,
      // so edges reach only the later one.
      nodes.put(element.getAttribute("id"), node);
      if (nodeHandler != null) {
        nodeHandler.handle(node, element, context);
      }
    }
    // Edges are made only after every node exists, so an edge may name a node that appears after
    // it.
    NodeList edgeElements = document.getElementsByTagNameNS(GraphmlNamespaces.GRAPHML_NAMESPACE, "edge");
    for (int i = 0; i < edgeElements.getLength(); i++) {
      Element element = (Element) edgeElements.item(i);
      State source = nodes.get(element.getAttribute("source"));
      State target = nodes.get(element.getAttribute("target"));
      if (source == null || target == null) {
        throw new DeserializationException("edge " + element.getAttribute("id") + " names an unknown node");
      }
      factory.createEdge(graph, source, target);
    }
    for (Object listener : this.readEvents) {
      ((ReadListener) listener).documentRead(graph, context);
    }
  }

  /**
   * The values read from the element's data of the keys this reader knows. Data that no data reader or input
   * handler reads is an error, unless the reader is set to ignore unknown realizers.
   */
  public List<Object> readData(Element element) throws DeserializationException {
    List<Object> values = new ArrayList<>();
    NodeList children = element.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      if (!(children.item(i) instanceof Element dataElement) || !"data".equals(dataElement.getLocalName())
          || !this.documentKeys.containsKey(dataElement.getAttribute("key"))) {
        continue;
      }
      NodeList contents = dataElement.getChildNodes();
      for (int j = 0; j < contents.getLength(); j++) {
        if (contents.item(j) instanceof Element content) {
          Object value = readValue(content);
          if (value != null) {
            values.add(value);
          }
          else if (!isSet("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS")) {
            throw new DeserializationException("no reader for " + content.getLocalName());
          }
        }
      }
    }
    return values;
  }

  private Object readValue(Element content) throws DeserializationException {
    DataReadEvent event = new DataReadEvent(content);
    for (DataReader reader : this.dataReaders) {
      reader.handle(event);
    }
    // Every data reader sees the event, even after one has handled it; only when none has does the
    // input handler read the content.
    return event.isHandled() ? event.getResult() : this.handler.readObject(content);
  }
}
