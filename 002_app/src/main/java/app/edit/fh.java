package app.edit;

/** A route configuration's first setting. */
public interface fh {
}
