/*
 * Commits an edit when an action fires: the item editor's value is accepted only if the owning
 * Editor approves it, and then it is stored, cell editing is stopped, and the edit is finished, in
 * that order.
 */
package app.swingui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditorCommitListener implements ActionListener {

  private final Editor outer;
  private final Editable itemEditor;

  EditorCommitListener(final Editor outer, final Editable itemEditor) {
    this.outer = outer;
    this.itemEditor = itemEditor;
  }

  public void actionPerformed(final ActionEvent e) {
    final Object item = itemEditor.getEditorValue();

    // A rejected value leaves editing active and nothing is stored.
    if(outer.isAcceptable(item)) {
      outer.accept(item);
      outer.stopCellEditing();
      Editor.finishEdit(outer);
    }
  }

}
