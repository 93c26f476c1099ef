package app.io.graphml.input;

import org.w3c.dom.Node;

/** What a deserialization handler parses: the current DOM node, and the result it gives. */
public class ParseContext {
  private final Node currentNode;
  /**
   * Null until a handler sets it; callers test for null to see whether any handler matched.
   */
  private Object result;

  public ParseContext(Node currentNode) {
    this.currentNode = currentNode;
  }

  public Node getCurrentNode() {
    return this.currentNode;
  }

  public void setResult(Object result) {
    this.result = result;
  }

  public Object getResult() {
    return this.result;
  }
}
