package app.edit;

/** A route configuration's bend handler. */
public interface BendHandler {
}
