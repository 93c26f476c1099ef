package app.graphml;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.automaton.Automaton;
import app.automaton.State;
import app.automaton.Transition;
import app.graphml.input.GraphElementFactory;
import app.graphml.input.GraphmlReader;
import app.graphml.input.InputHandler;
import app.graphml.output.GraphmlWriteException;
import app.graphml.output.GraphmlWriter;
import app.graphml.output.OutputHandler;
import app.io.graphml.input.DeserializationException;
import app.io.graphml.input.ParseContext;

/**
 * Reads graphs from and writes them to GraphML documents. Each read and each write sets up its reader or writer
 * through the configure hooks, which subclasses extend with their services, keys, data handlers and events.
 */
public class GraphmlIOHandler {
  private final List<InputHandler> inputHandlers = new ArrayList<>();
  private final List<OutputHandler> outputHandlers = new ArrayList<>();

  protected void addInputHandler(InputHandler handler) {
    this.inputHandlers.add(handler);
  }

  protected void addOutputHandler(OutputHandler handler) {
    this.outputHandlers.add(handler);
  }

  public static boolean hasNamespace(Element element, String namespace) {
    // Calling equals on the namespace means an element with no namespace URI gives false. The
    // namespace itself must not be null.
    return namespace.equals(element.getNamespaceURI());
  }

  /** The object the first input handler that reads the element makes of it, or null if none reads it. */
  public Object readObject(Node element) throws DeserializationException {
    // One context is shared by all handlers, asked in the order they were added.
    ParseContext context = new ParseContext(element);
    for (InputHandler handler : this.inputHandlers) {
      handler.handle(context);
      // The first handler to set a result wins; later ones are not asked.
      if (context.getResult() != null) {
        return context.getResult();
      }
    }
    return null;
  }

  /** Writes the graph as a GraphML document. */
  public void write(Automaton automaton, Writer out) throws GraphmlWriteException {
    // The configure hooks run in a fixed order before writing: properties, services, keys, data,
    // events. A subclass hook may rely on the earlier ones.
    GraphmlWriter writer = new GraphmlWriter(this.outputHandlers);
    configureWriterProperties(automaton, writer);
    configureWriterServices(automaton, writer);
    configureWriterKeys(automaton, writer);
    configureDataWriters(automaton, writer);
    configureWriterEvents(automaton, writer);
    writer.write(automaton, out);
  }

  /** Adds the nodes and edges of a GraphML document to the graph. */
  public void read(Automaton automaton, Reader in) throws DeserializationException {
    // Same order as write: properties, services, keys, data readers, events, then the read.
    GraphmlReader reader = new GraphmlReader(this);
    configureReaderProperties(automaton, reader);
    configureReaderServices(automaton, reader);
    configureReaderKeys(automaton, reader);
    configureDataReaders(automaton, reader);
    configureReaderEvents(automaton, reader);
    reader.read(automaton, createElementFactory(reader, automaton), in);
  }

  /** Elements are identified by the ids the reader or writer gives them. */
  protected void configureReaderServices(Automaton automaton, GraphmlReader reader) {
    // A fresh id source per read or write, so numbering restarts at n0 and e0.
    reader.register(ObjectIdProvider.class, new SequentialIds());
  }

  protected void configureWriterServices(Automaton automaton, GraphmlWriter writer) {
    writer.register(ObjectIdProvider.class, new SequentialIds());
  }

  /** Errors in a document stop the reading unless a subclass says otherwise. */
  protected void configureReaderProperties(Automaton automaton, GraphmlReader reader) {
    // Since isSet counts only Boolean.TRUE, FALSE reads the same as leaving the property out.
    reader.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.FALSE);
  }

  protected void configureWriterProperties(Automaton automaton, GraphmlWriter writer) {
    writer.setProperty("y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS", Boolean.FALSE);
  }

  /** The base format has no keys, data handlers or events of its own; subclasses add theirs. */
  protected void configureReaderKeys(Automaton automaton, GraphmlReader reader) {
  }

  protected void configureWriterKeys(Automaton automaton, GraphmlWriter writer) {
  }

  protected void configureDataReaders(Automaton automaton, GraphmlReader reader) {
  }

  protected void configureDataWriters(Automaton automaton, GraphmlWriter writer) {
  }

  protected void configureReaderEvents(Automaton automaton, GraphmlReader reader) {
  }

  protected void configureWriterEvents(Automaton automaton, GraphmlWriter writer) {
  }

  /** Nodes and edges are made in the graph that is read into. */
  protected GraphElementFactory createElementFactory(GraphmlReader reader, Automaton automaton) {
    return new GraphElementFactory() {
      @Override
      public State createNode(Automaton graph) {
        // Uses the graph the reader names, not the one captured above.
        return graph.createNode();
      }

      @Override
      public Transition createEdge(Automaton graph, State source, State target) {
        return graph.createEdge(source, target);
      }
    };
  }

  /** Ids n0, n1, … for nodes and e0, e1, … for edges, in the order they are asked for. */
  private static final class SequentialIds implements ObjectIdProvider {
    /**
     * An identity map, so two equal items still get ids of their own.
     */
    private final Map<Object, String> ids = new IdentityHashMap<>();
    private int nodes;
    private int edges;

    @Override
    public String getId(Object item) {
      // Nodes and edges are counted apart, and anything not an edge counts as a node. Worked
      // example: node, edge, node gives n0, e0, n1. The same item always gets the same id.
      return this.ids.computeIfAbsent(item, i -> i instanceof Transition ? "e" + this.edges++ : "n" + this.nodes++);
    }
  }
}
