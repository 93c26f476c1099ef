package app.graphml.output;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import app.automaton.Automaton;
import app.automaton.State;
import app.automaton.StateStepper;
import app.automaton.Transition;
import app.graphml.GraphmlKey;
import app.graphml.GraphmlNamespaces;
import app.graphml.GraphmlProcess;
import app.graphml.ObjectIdProvider;

/**
 * Writes a graph as a GraphML document: its keys, with the ids it gives them, then a node element for each node and
 * an edge element for each edge, each with the data its data writers write.
 */
public class GraphmlWriter extends GraphmlProcess {
  private final List<OutputHandler> outputHandlers;
  private final List<GraphmlKey> keys = new ArrayList<>();
  private final List<DataWriter> dataWriters = new ArrayList<>();
  private final List<Object> writeEvents = new ArrayList<>();

  public GraphmlWriter(List<OutputHandler> outputHandlers) {
    this.outputHandlers = outputHandlers;
  }

  public void addKey(GraphmlKey key) {
    this.keys.add(key);
  }

  public void addDataWriter(DataWriter writer) {
    this.dataWriters.add(writer);
  }

  /** The id of the key of that class in the document: k and the key's position among the keys. */
  public String getKeyId(Class keyClass) {
    // E.g. the third key added answers k2.
    for (int i = 0; i < this.keys.size(); i++) {
      if (keyClass.isInstance(this.keys.get(i))) {
        return "k" + i;
      }
    }
    return null;
  }

  public List getWriteEvents() {
    return this.writeEvents;
  }

  /** Writes the object with the first output handler that handles it; false if none does. */
  public boolean writeObject(Object item, WriteContext context) throws GraphmlWriteException {
    WriteEvent event = new WriteEvent(item, context);
    // Handlers are tried in list order; the first to mark the event handled ends the search.
    for (OutputHandler handler : this.outputHandlers) {
      handler.handle(event);
      if (event.isHandled()) {
        return true;
      }
    }
    return false;
  }

  public void write(Automaton graph, Writer out) throws GraphmlWriteException {
    XmlWriter writer;
    try {
      writer = new XmlWriter(out);
    }
    catch (XMLStreamException e) {
      throw new GraphmlWriteException(e.getMessage());
    }
    WriteContext context = new WriteContext(this, writer);
    // Listeners run before any element is written, so keys they add are still written; every entry
    // must be a WriteListener.
    for (Object listener : this.writeEvents) {
      ((WriteListener) listener).documentStarted(graph, context);
    }
    // This service must be set; node ids written here must match the edges' source and target ids.
    ObjectIdProvider ids = (ObjectIdProvider) getService(ObjectIdProvider.class);
    String ns = GraphmlNamespaces.GRAPHML_NAMESPACE;
    writer.writeStartElement("graphml", ns);
    for (GraphmlKey key : this.keys) {
      // Ids come from the key's position, matching what getKeyId gives data writers.
      writer.writeStartElement("key", ns).writeAttribute("id", getKeyId(key.getClass())).writeAttribute("for", key.getScope());
      writer.writeAttribute("attr.name", key.getName()).writeEndElement();
    }
    // All edges are declared directed; the graph gets the fixed id G.
    writer.writeStartElement("graph", ns).writeAttribute("id", "G").writeAttribute("edgedefault", "directed");
    // Each edge is taken once, as an out-edge of its source, and written after all nodes.
    List<Transition> edges = new ArrayList<>();
    for (StateStepper step = graph.states(); step.isValid(); step.advance()) {
      State node = step.getState();
      writer.writeStartElement("node", ns).writeAttribute("id", ids.getId(node));
      // Data goes inside the node element, before it is closed.
      writeData(node, context);
      writer.writeEndElement();
      for (Transition edge = node.getFirstOutEdge(); edge != null; edge = edge.getNextOut()) {
        edges.add(edge);
      }
    }
    for (Transition edge : edges) {
      writer.writeStartElement("edge", ns).writeAttribute("id", ids.getId(edge));
      writer.writeAttribute("source", ids.getId(edge.getFrom())).writeAttribute("target", ids.getId(edge.getTo()));
      writeData(edge, context);
      writer.writeEndElement();
    }
    writer.writeEndElement();
    writer.writeEndElement();
  }

  private void writeData(Object item, WriteContext context) throws GraphmlWriteException {
    for (DataWriter dataWriter : this.dataWriters) {
      dataWriter.writeData(item, context);
    }
  }
}
