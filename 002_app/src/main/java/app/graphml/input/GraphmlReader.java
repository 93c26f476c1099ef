package app.graphml.input;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import app.automaton.Automaton;
import app.automaton.State;
import app.graphml.GraphmlNamespaces;
import app.graphml.GraphmlProcess;
import app.io.graphml.input.DeserializationException;
import app.io.graphml.input.ParseContext;

/**
 * Reads a GraphML document into a graph: a node for each node element, an edge for each edge element between the
 * nodes its source and target name, and the values its data readers and input handlers make of each data element.
 */
public class GraphmlReader extends GraphmlProcess {
  private final List<InputHandler> inputHandlers;
  private final List<Object> keys = new ArrayList<>();
  private final List<DataReader> dataReaders = new ArrayList<>();
  private final List<Object> readEvents = new ArrayList<>();
  private final Map<Object, List<Object>> data = new IdentityHashMap<>();

  public GraphmlReader(List<InputHandler> inputHandlers) {
    this.inputHandlers = inputHandlers;
  }

  public void addKey(Object key) {
    this.keys.add(key);
  }

  public void addDataReader(DataReader reader) {
    this.dataReaders.add(reader);
  }

  public List getReadEvents() {
    return this.readEvents;
  }

  /** The values read from the data of an element of the document. */
  public List getData(Object element) {
    return this.data.getOrDefault(element, List.of());
  }

  public void read(Automaton graph, GraphElementFactory factory, Reader in) throws DeserializationException {
    Document document;
    try {
      DocumentBuilderFactory builders = DocumentBuilderFactory.newInstance();
      builders.setNamespaceAware(true);
      document = builders.newDocumentBuilder().parse(new InputSource(in));
    }
    catch (Exception e) {
      throw new DeserializationException("not a GraphML document: " + e.getMessage());
    }
    Map<String, State> nodes = new HashMap<>();
    NodeList nodeElements = document.getElementsByTagNameNS(GraphmlNamespaces.GRAPHML_NAMESPACE, "node");
    for (int i = 0; i < nodeElements.getLength(); i++) {
      Element element = (Element) nodeElements.item(i);
      State node = factory.createNode(graph);
      nodes.put(element.getAttribute("id"), node);
      readData(element, node);
    }
    NodeList edgeElements = document.getElementsByTagNameNS(GraphmlNamespaces.GRAPHML_NAMESPACE, "edge");
    for (int i = 0; i < edgeElements.getLength(); i++) {
      Element element = (Element) edgeElements.item(i);
      State source = nodes.get(element.getAttribute("source"));
      State target = nodes.get(element.getAttribute("target"));
      if (source == null || target == null) {
        throw new DeserializationException("edge " + element.getAttribute("id") + " names an unknown node");
      }
      readData(element, factory.createEdge(graph, source, target));
    }
    ReadContext context = new ReadContext(this, graph);
    for (Object listener : this.readEvents) {
      ((ReadListener) listener).documentRead(graph, context);
    }
  }

  private void readData(Element element, Object owner) throws DeserializationException {
    NodeList children = element.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      if (!(children.item(i) instanceof Element dataElement) || !"data".equals(dataElement.getLocalName())) {
        continue;
      }
      NodeList contents = dataElement.getChildNodes();
      for (int j = 0; j < contents.getLength(); j++) {
        if (contents.item(j) instanceof Element content) {
          Object value = readValue(content, owner);
          if (value != null) {
            this.data.computeIfAbsent(owner, o -> new ArrayList<>()).add(value);
          }
        }
      }
    }
  }

  private Object readValue(Element content, Object owner) throws DeserializationException {
    DataReadEvent event = new DataReadEvent(content, owner);
    for (DataReader reader : this.dataReaders) {
      reader.handle(event);
    }
    if (event.isHandled()) {
      return event.getResult();
    }
    ParseContext context = new ParseContext(content);
    for (InputHandler handler : this.inputHandlers) {
      handler.handle(context);
      if (context.getResult() != null) {
        return context.getResult();
      }
    }
    return null;
  }
}
