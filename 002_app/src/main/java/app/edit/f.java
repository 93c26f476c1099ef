package app.edit;

/** A route configuration's second setting. */
public interface f {
}
