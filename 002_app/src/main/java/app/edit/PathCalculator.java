package app.edit;

/** A route configuration's path calculator. */
public interface PathCalculator {
}
