package app.edit;

/** A route configuration's fifth setting. */
public interface z {
}
