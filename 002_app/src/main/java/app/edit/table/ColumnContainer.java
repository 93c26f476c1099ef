package app.edit.table;

import java.util.ArrayList;
import java.util.List;

/** The columns of a table node, and the column new ones are made like. */
public class ColumnContainer {
  private final List columns = new ArrayList();
  private final Column defaultColumn = new Column();

  public List getColumns() {
    // Gives the live list, not a copy; the reader adds columns to it directly.
    return this.columns;
  }

  public Column getDefaultColumn() {
    return this.defaultColumn;
  }
}
