package app.edit;

/** A graph element that painters and serializers work on. */
public interface GraphObject {
}
