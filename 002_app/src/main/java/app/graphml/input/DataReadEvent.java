package app.graphml.input;

import org.w3c.dom.Element;

/** A data element being read, for the element it belongs to, and the value a data reader made of it. */
public class DataReadEvent {
  private final Element element;
  private final Object owner;
  private Object result;
  private boolean handled;

  public DataReadEvent(Element element, Object owner) {
    this.element = element;
    this.owner = owner;
  }

  public Element getElement() {
    return this.element;
  }

  public Object getOwner() {
    return this.owner;
  }

  public boolean isHandled() {
    return this.handled;
  }

  public void setResult(Object result) {
    this.result = result;
    this.handled = true;
  }

  public Object getResult() {
    return this.result;
  }
}
