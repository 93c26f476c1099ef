/*
 * A Swing action labelled Undo that starts disabled and, when fired, undoes in the editor.
 */
package app.edit;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class UndoAction extends AbstractAction {
    private final Editor editor;

    UndoAction(Editor editor) {
        super("Undo");
        this.editor = editor;
        setEnabled(false);
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent ev) {
        this.editor.undo();
        // Runs after undo so the refreshed state reflects the reverted edit.
        Editor.refreshUndoState(this.editor);
    }
}
