package app.swingui;

import javax.swing.AbstractCellEditor;

/**
 * A cell editor that takes the value the user commits when it is acceptable.
 */
class Editor extends AbstractCellEditor {
  private Object value;
  private boolean editing = true;

  boolean isAcceptable(Object item) {
    // Null is the only value rejected.
    return item != null;
  }

  void accept(Object item) {
    // Replaces any earlier value without checking isAcceptable.
    this.value = item;
  }

  public Object getCellEditorValue() {
    return this.value;
  }

  /** Ends the editor's edit once its value is taken. */
  static void finishEdit(Editor editor) {
    editor.editing = false;
  }
}
