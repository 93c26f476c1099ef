package app.edit;

/** A route configuration's thirteenth setting. */
public interface i9 {
}
