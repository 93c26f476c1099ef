package app.edit;

/** Something shown in a view. */
public interface ViewElement {
}
