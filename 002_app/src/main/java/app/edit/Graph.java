package app.edit;

/** A realized graph. */
public class Graph {
}
