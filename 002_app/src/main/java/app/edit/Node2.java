package app.edit;

/** A node of a realized graph. */
public class Node2 {
}
