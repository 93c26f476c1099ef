package app.edit;

/** A route configuration's ninth setting. */
public interface er {
}
