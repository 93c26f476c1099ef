package app.edit.table;

/** A column of a table node, with its width. */
public class Column {
  /**
   * Starts at 0 and is never checked.
   */
  double width;

  public double getWidth() {
    return this.width;
  }

  public void setWidth(double width) {
    this.width = width;
  }
}
