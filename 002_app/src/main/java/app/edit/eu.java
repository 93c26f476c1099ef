package app.edit;

/** A route configuration's fourth setting. */
public interface eu {
}
