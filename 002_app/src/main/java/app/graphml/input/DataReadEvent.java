package app.graphml.input;

import org.w3c.dom.Element;

/** A data element being read, and the value a data reader made of it. */
public class DataReadEvent {
  private final Element element;
  private Object result;
  private boolean handled;

  public DataReadEvent(Element element) {
    this.element = element;
  }

  public Element getElement() {
    return this.element;
  }

  public boolean isHandled() {
    return this.handled;
  }

  /**
   * Any result, null included, marks the event handled, and nothing unmarks it.
   */
  public void setResult(Object result) {
    this.result = result;
    this.handled = true;
  }

  public Object getResult() {
    return this.result;
  }
}
