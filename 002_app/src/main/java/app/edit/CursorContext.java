package app.edit;

/** What the mouse cursor is over. */
public class CursorContext {
}
