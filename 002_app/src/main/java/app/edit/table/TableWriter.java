/*
 * Writes a ColumnContainer as a Table element in the extension namespace, with one Column element
 * and width attribute per column in list order, then marks the event handled.
 */
package app.edit.table;

import app.graphml.GraphmlNamespaces;
import app.graphml.output.OutputHandler;
import app.graphml.output.WriteEvent;
import app.graphml.output.XmlWriter;

/** Writes a table node's columns. */
public class TableWriter implements OutputHandler {
  public void handle(WriteEvent event) {
    if (event.getItem() instanceof ColumnContainer container) {
      XmlWriter writer = event.getWriter();
      writer.writeStartElement("Table", GraphmlNamespaces.EXTENSION_NAMESPACE);
      for (Object column : container.getColumns()) {
        // Each Column is closed at once, giving empty sibling elements.
        writer.writeStartElement("Column", GraphmlNamespaces.EXTENSION_NAMESPACE).writeAttribute("width", ((Column) column).getWidth());
        writer.writeEndElement();
      }
      writer.writeEndElement();
      event.setHandled(true);
    }
  }
}
