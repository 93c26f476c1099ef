package app.swingui;

/**
 * An item of a property sheet.
 */
public interface Item {
}
