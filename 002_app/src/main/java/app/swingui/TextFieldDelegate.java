/*
 * Cell editor delegate for a NumberCellEditor: setValue shows a cell value in a JTextField,
 * formatted through the editor's converter as a Double, and getCellEditorValue returns the field's
 * raw text rather than a parsed number.
 */
package app.swingui;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

class TextFieldDelegate extends NumberCellEditor.Delegate {

  private final NumberCellEditor editor;
  private final JTextField textField;

  TextFieldDelegate(final NumberCellEditor this_, final JTextField textField) {
    // EditorDelegate is an inner class of DefaultCellEditor
    this_.super();
    this.editor = this_;
    this.textField = textField;
  }

  public void setValue(final Object value) {
    final String string = NumberCellEditor.converterOf(this.editor).format(
        value, 
        Double.class);
    // A null result from the converter shows an empty field rather than the text "null".
    this.textField.setText( (string != null) ? string : "" );
  }

  public Object getCellEditorValue() {
    return this.textField.getText(); 
  }

}
