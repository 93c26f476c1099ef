package app.edit;

/** A region of a view. */
public class Region {
}
