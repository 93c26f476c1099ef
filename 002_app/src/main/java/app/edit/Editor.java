package app.edit;

import javax.swing.Action;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

/** An editor whose edits can be undone; its undo action is enabled while there is an edit to undo. */
public class Editor extends UndoManager {
  final Action undoAction = new UndoAction(this);

  @Override
  public synchronized boolean addEdit(UndoableEdit edit) {
    boolean added = super.addEdit(edit);
    // Enabled is recomputed after every offered edit, even one super refused.
    refreshUndoState(this);
    return added;
  }

  static void refreshUndoState(Editor editor) {
    editor.undoAction.setEnabled(editor.canUndo());
  }
}
