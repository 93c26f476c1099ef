/*
 * Value map that turns a State key into the point of its node view's anchor in the given
 * EditGraph.
 */
package app.edit.hierarchy;

import app.edit.Anchor;
import app.edit.EditGraph;
import app.geom.Point;
import app.automaton.State;
import app.util.ValueMap;

/**
 * ノードの位置を返すマップ。位置がない場合は (0, 0) を返す。
 */
public class LocationMap extends ValueMap
{
	private final EditGraph graph;
	
	private Point defaultLocation = new Point(0.0, 0.0);

	public LocationMap(EditGraph graph)
	{
		this.graph = graph;
	}
	
	/**
	 * Keys must be States, or the cast throws. A node without an anchor gets the shared
	 * defaultLocation instance, the same object on every call.
	 */
	public Object get(Object state)
	{
		Anchor loc = graph.getNodeView((State)state).getAnchor();
		return loc != null ? loc.getPoint() : defaultLocation;
	}
}
