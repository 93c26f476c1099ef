package app.edit;

/** A route configuration's twelfth setting. */
public interface ZR {
}
