package app.edit;

/**
 * The style an editable graph is drawn with.
 */
public class EditStyle {
}
