package app.edit;

/** A route configuration's eighth setting. */
public interface tU {
}
