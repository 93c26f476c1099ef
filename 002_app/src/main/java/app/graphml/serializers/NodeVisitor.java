package app.graphml.serializers;

import org.w3c.dom.Node;

/** Visits the DOM nodes of an element. */
interface NodeVisitor {
  /**
   * Called with each DOM node of the element being visited.
   */
  boolean visit(Node domNode);
}
