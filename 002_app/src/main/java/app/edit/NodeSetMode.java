package app.edit;

/** A view mode that works on a set of nodes. */
public class NodeSetMode {
}
