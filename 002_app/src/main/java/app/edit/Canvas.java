package app.edit;

/** The surface a view draws on. */
public class Canvas {
}
