package app.graphml.output;

/** What a writing is about: the writer that writes the document, and the writer of its XML. */
public class WriteContext {
  private final GraphmlWriter graphmlWriter;
  private final XmlWriter writer;

  /**
   * One per write; every handler writes through this same XML writer.
   */
  public WriteContext(GraphmlWriter graphmlWriter, XmlWriter writer) {
    this.graphmlWriter = graphmlWriter;
    this.writer = writer;
  }

  public GraphmlWriter getGraphmlWriter() {
    return this.graphmlWriter;
  }

  public XmlWriter getWriter() {
    return this.writer;
  }
}
