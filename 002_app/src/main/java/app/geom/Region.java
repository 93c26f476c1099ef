package app.geom;

/** A region of the plane that a layout range is keyed by. */
public class Region {
}
