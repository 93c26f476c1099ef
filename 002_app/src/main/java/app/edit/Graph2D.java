package app.edit;

/** A graph drawn in two dimensions. */
public class Graph2D {
}
