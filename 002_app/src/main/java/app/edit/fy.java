package app.edit;

/** A route configuration's seventh setting. */
public interface fy {
}
