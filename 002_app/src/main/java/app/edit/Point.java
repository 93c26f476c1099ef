package app.edit;

/** A point of a drawn edge. */
public class Point {
}
