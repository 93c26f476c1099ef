package app.edit;

/** A route configuration's eleventh setting. */
public interface R6 {
}
