/*
 * Contract for an item that can be shown or hidden, reports a bounding rectangle, and has a
 * Position that can be set.
 */
package app.edit.hierarchy;

import java.awt.geom.Rectangle2D;

import app.geom.Position;

public abstract interface Placeable
{
    public abstract void setVisible(boolean b);

    public abstract boolean isVisible();

    public abstract Rectangle2D getBounds();

    public abstract void setLocation(Position location);

    public abstract Position getLocation();
}
