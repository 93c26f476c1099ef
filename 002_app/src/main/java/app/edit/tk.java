package app.edit;

/** A route configuration's tenth setting. */
public interface tk {
}
