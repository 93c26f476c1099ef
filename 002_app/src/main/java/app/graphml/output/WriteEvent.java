package app.graphml.output;

import app.io.graphml.output.SerializationEvent;

/** An object to write in the context of a document's writing. */
public class WriteEvent extends SerializationEvent {
  private final WriteContext context;

  public WriteEvent(Object item, WriteContext context) {
    super(item, context.getWriter());
    this.context = context;
  }

  public WriteContext getContext() {
    return this.context;
  }

  /**
   * Narrowed to this package's XmlWriter so handlers can chain its overloads.
   */
  @Override
  public XmlWriter getWriter() {
    return this.context.getWriter();
  }
}
