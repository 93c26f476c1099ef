/*
 * Turns a Table element into a ColumnContainer. Each direct Column child becomes a Column with its
 * width parsed from the width attribute, and the container is set as the parse result.
 */
package app.edit.table;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.graphml.input.InputHandler;
import app.io.graphml.input.ParseContext;

/** Reads a table node's columns. */
public class TableReader implements InputHandler {
  public void handle(ParseContext context) {
    Node node = context.getCurrentNode();
    // Other elements leave the result unset, so the next handler can try.
    if (!"Table".equals(node.getLocalName())) {
      return;
    }
    ColumnContainer container = new ColumnContainer();
    NodeList children = node.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      // Text and whitespace nodes between columns are skipped.
      if (children.item(i) instanceof Element column && "Column".equals(column.getLocalName())) {
        Column read = new Column();
        read.setWidth(Double.parseDouble(column.getAttribute("width")));
        container.getColumns().add(read);
      }
    }
    context.setResult(container);
  }
}
