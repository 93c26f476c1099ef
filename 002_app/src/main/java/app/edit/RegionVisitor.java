/*
 * Declares one callback receiving a region together with its rectangular bounds.
 */
package app.edit;

import java.awt.geom.Rectangle2D;

public interface RegionVisitor {

	void visit(Region region, Rectangle2D bounds);

}
