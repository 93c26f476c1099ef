package app.edit;

/** Something that holds attributes. */
public interface AttributeHolder {
}
