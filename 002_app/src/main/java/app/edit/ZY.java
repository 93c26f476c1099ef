package app.edit;

/** A route configuration's sixth setting. */
public interface ZY {
}
