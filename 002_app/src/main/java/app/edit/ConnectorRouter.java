/*
 * Builds a BaseRouter over the given view, always passing true as second argument.
 */
package app.edit;

public class ConnectorRouter extends BaseRouter {

	public ConnectorRouter(GraphView localRouter) {
		super (localRouter, true);
	}

}
