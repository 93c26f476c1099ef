package app.io.graphml.output;

/** An object to write, the writer to write it with, and whether a handler wrote it. */
public class SerializationEvent {
  private final Object item;
  private final XmlWriter writer;
  /**
   * Starts false, and only setHandled changes it.
   */
  private boolean handled;

  public SerializationEvent(Object item, XmlWriter writer) {
    this.item = item;
    this.writer = writer;
  }

  public Object getItem() {
    return this.item;
  }

  public XmlWriter getWriter() {
    return this.writer;
  }

  public void setHandled(boolean handled) {
    this.handled = handled;
  }

  public boolean isHandled() {
    return this.handled;
  }
}
