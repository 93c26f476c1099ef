/*
 * Serializer for the TableNode kind that can also read a column's width.
 */
package app.graphml.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.edit.NodeRealizer;
import app.edit.table.Column;
import app.graphml.input.ReadContext;

/** Writes TableNode realizers, and reads the widths of a table's columns. */
public class TableNodeSerializer implements NodeRealizerSerializer {
  public String getName() {
    return "TableNode";
  }

  public Class getRealizerClass() {
    return NodeRealizer.class;
  }

  /**
   * The DOM node must be an Element, else ClassCastException; an absent or empty width leaves the
   * column as it was, while "120.5" sets 120.5.
   */
  void readColumn(Column column, Node domNode, ReadContext context) {
    String width = ((Element) domNode).getAttribute("width");
    if (!width.isEmpty()) {
      column.setWidth(Double.parseDouble(width));
    }
  }
}
