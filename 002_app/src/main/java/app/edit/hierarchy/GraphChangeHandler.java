/*
 * Listens to automaton events and mirrors them in a GraphView. It creates or removes graphical
 * nodes and keeps the view's forward node map and reverse map in step. When states move between
 * automata it reparents their proxy nodes, and when a node is removed it undoes group membership.
 * After each change it fires the matching GraphEvent through view.fireGraphEvent, and it passes
 * batch start and end markers on so listeners can defer their work. Event types without a case
 * fall out of the switch and are ignored.
 */
package app.edit.hierarchy;

import app.automaton.Automaton;
import app.graph.AutomatonEvent;
import app.graph.AutomatonListener;
import app.automaton.State;
import app.automaton.StateStepper;
import app.automaton.Transition;
import app.automaton.Tuple;

/**
 * 基礎のモデル（Automaton）の変更をビューに反映する
 */
class GraphChangeHandler implements AutomatonListener
{
    /**
     * The view whose maps, graph and listeners every handled event updates; it is fixed at
     * construction.
     */
    private final GraphView view;

    GraphChangeHandler(GraphView view)
    {
        this.view = view;
    }

    public void onGraphEvent(AutomatonEvent evt)
    {
    	boolean _trace = GraphView.trace;
        switch(evt.getType())
        {
        case 11:
        	{
                Tuple states = (Tuple)evt.getData();

                // An empty Tuple causes no reparenting and no event, since the destination
                // automaton is read from the tuple's first state.
                if(states.size() > 0)
                {
                    Automaton dest = states.firstState().getAutomaton();
                    Automaton src = evt.getAutomaton();

                    State destSt = view.getGraphNode(dest);
                    State srcSt = view.getGraphNode(src);
                    // If the source automaton's node is an ancestor of the destination's node, the
                    // moved states are placed under the destination's proxy node. Otherwise they
                    // go under the proxy of the source node's parent.
                    if (view.isAncestor(srcSt, destSt))
                    {
                    	State destGp = GraphView.getProxyNode(view, destSt);
                    	Tuple states0 = GraphView.getProxyNodes(view, states);

                        for (StateStepper st = states0.states() ; st.isValid() ; st.advance())
                        {
                        	State child = st.getState();
                        	State childNode = GraphView.getProxyNode(view, child);
                        	Transition childEdge = childNode.getParentEdge();

                        	// Each child keeps its existing parent edge. Only folder children get
                        	// the flag set here, whereas the other branch also sets it for group
                        	// nodes.
                        	GraphView.reparent(view, childNode, destGp, childEdge, view.isFolderNode(child));
                        }
                    	// The subject is the graph that owns the original node behind the
                    	// destination proxy. The payload is the tuple of proxy nodes, so listeners
                    	// receive the moved nodes themselves.
                    	view.fireGraphEvent(new GraphEvent(view, GraphEvent.STRUCTURE_CHANGED, GraphView.getNodeGraph(view, GraphView.getOriginalNode(view, destGp)), states0));
                    	return;
                    }

                    State destGp = GraphView.getProxyNode(view, view.getParentNode(srcSt));
                    Tuple states0 = GraphView.getProxyNodes(view, states);

                    for (StateStepper st = states0.states() ; st.isValid() ; st.advance())
                    {
                    	State child = st.getState();
                    	State childNode = GraphView.getProxyNode(view, child);
                    	Transition childEdge = childNode.getParentEdge();

                    	GraphView.reparent(view, childNode, destGp, childEdge, view.isFolderNode(child) || view.isGroupNode(child));
                    }

                    // On this path the subject is the source automaton itself.
                    view.fireGraphEvent(new GraphEvent(view, GraphEvent.STRUCTURE_CHANGED, src, states0));
                }
        	}
        	return;

        case 12:
			// Batch markers carry no subject or payload; they only bracket a run of changes for
			// listeners.
			view.fireGraphEvent(new GraphEvent(view, GraphEvent.BATCH_STARTED, null, null));
        	if (!_trace) return;

        case 13:
			view.fireGraphEvent(new GraphEvent(view, GraphEvent.BATCH_ENDED, null, null));
        	return;

        case 0:
        case 6:
        	{
        		// グラフィカルなノードを作成する
        		Automaton src = evt.getAutomaton();
        		State srcSt = (State)evt.getData();
        		// The graph node of the owning automaton is looked up first, so the newly created
        		// node can be parented under it.
        		State destSt = (State)GraphView.getGraphNodeMap(view).get(src);

        		State destSt0 = GraphView.getGraph(view).createNode();
        		
        		// The new node is registered in both directions, forward in the node map and
        		// backward in the reverse map, before NODE_ADDED is fired.
        		GraphView.getNodeMap(view).put(srcSt, destSt0);

        		GraphView.getReverseNodeMap(view).set(destSt0, srcSt);
        		
        		// 内部ノードの親を設定する
        		GraphView.getGraph(view).setParent(destSt0, destSt);
        		
        		view.fireGraphEvent(new GraphEvent(view, GraphEvent.NODE_ADDED, evt.getAutomaton(), evt.getData()));
        	}
        	return;

        case 2:
        	{
        		State node = (State)evt.getData();
        		// A removed group node first has its children ungrouped and is then unregistered
        		// as a group.
        		if (view.isGroupNode(node))
        		{
        			view.ungroupNodes(new Tuple(view.getChildren(node)));
        			view.unregisterGroup(node);
        		}
        		State parent = view.getParentNode(node);
        		// A node inside a group is moved directly under its automaton's graph node before
        		// its proxy releases it.
        		if (view.isGroupNode(parent))
        		{
        			view.setParentNode(new Tuple(node), view.getGraphNode(evt.getAutomaton()));
        		}
        		GraphView.getProxy(view, evt.getAutomaton()).release((State)evt.getData());
        		view.fireGraphEvent(new GraphEvent(view, GraphEvent.NODE_REMOVED, evt.getAutomaton(), evt.getData()));
        	}
        	return;

        case 3:
        	{
        		// グラフィカルなノードを削除する
        		State stIn2 = (State)evt.getData();
        		
        		// The graphical node is read from the node map before the mapping is removed,
        		// because removing the mapping first would lose the lookup.
        		State stIn = (State)GraphView.getNodeMap(view).get(stIn2);

        		GraphView.getGraph(view).removeNode(stIn);
        		GraphView.getNodeMap(view).remove(stIn2);
            }
            return;
        }
    }
}
