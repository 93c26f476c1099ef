package app.swingui;

/**
 * Something the user edits: its value, and whether it can be edited now.
 */
interface Editable {
  Object getEditorValue();

  /**
   * Whether the value can be edited now.
   */
  boolean isEnabled();
}
