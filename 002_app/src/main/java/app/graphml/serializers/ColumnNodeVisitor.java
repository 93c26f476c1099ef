package app.graphml.serializers;

import java.util.List;

import org.w3c.dom.Node;

/**
 * A DOM node visitor for "Column" elements. Elements within the range of the container's
 * existing columns are read into the corresponding column, all further ones into the
 * container's default column.
 */
class ColumnNodeVisitor implements NodeVisitor {

    /**
     * size is taken once, at construction, so columns added to the container later are not
     * counted.
     */
    final List columns;
    final int size;
    int columnIndex;

    private final app.edit.table.ColumnContainer container;
    private final TableNodeSerializer owner;
    private final app.graphml.input.ReadContext context;

    ColumnNodeVisitor(TableNodeSerializer owner, app.edit.table.ColumnContainer container, app.graphml.input.ReadContext context) {
        this.owner = owner;
        this.container = container;
        this.context = context;
        this.columns = container.getColumns();
        this.size = this.columns.size();
        columnIndex = 0;
    }

    /**
     * Only elements named "Column" advance columnIndex. Always returns true. With two existing
     * columns, the third Column element is read into the default column.
     */
    public boolean visit(Node domNode) {
        if ("Column".equals(domNode.getLocalName())) {
            if (columnIndex < size) {
                app.edit.table.Column realColumn = (app.edit.table.Column) columns.get(columnIndex);
                owner.readColumn(realColumn, domNode, context);
                // When ProcessingFlags.alternate is set, the element is also read into the default
                // column.
                if (ProcessingFlags.alternate) owner.readColumn(container.getDefaultColumn(), domNode, context);
            } else {
                owner.readColumn(container.getDefaultColumn(), domNode, context);
            }
            ++columnIndex;
        }
        return true;
    }
}
