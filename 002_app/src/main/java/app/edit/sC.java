package app.edit;

/** A route configuration's third setting. */
public interface sC {
}
