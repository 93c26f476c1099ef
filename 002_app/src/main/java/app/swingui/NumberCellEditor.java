package app.swingui;

import java.text.NumberFormat;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

/**
 * A table cell editor for numbers in a text field.
 */
class NumberCellEditor extends DefaultCellEditor {
  /**
   * Uses the default locale's format. For example, 1234.5 shows as "1,234.5" in an English locale,
   * and 1.23456 shows as "1.235".
   */
  private final NumberFormat format = NumberFormat.getInstance();

  NumberCellEditor(JTextField textField) {
    super(textField);
    // Replaces the delegate the superclass constructor set up, so edits go through
    // TextFieldDelegate.
    this.delegate = new TextFieldDelegate(this, textField);
  }

  /** The editor formats its numbers itself. */
  static NumberCellEditor converterOf(NumberCellEditor editor) {
    return editor;
  }

  /** The value as text, or null when it is not a number. */
  String format(Object value, Class type) {
    // Every number is formatted as a double, so 3 shows as "3". The type argument is not used.
    return value instanceof Number ? this.format.format(((Number) value).doubleValue()) : null;
  }

  /** The base of the editor's delegates, reachable from its package. */
  class Delegate extends EditorDelegate {
  }
}
