/*
 * Turns GraphEvents into Swing TreeModelEvents for a TreeView's listeners. Each node change
 * becomes an inserted, changed or removed notification, with child indices taken from TreeView.
 * While batchDepth is above zero, these notifications are queued as PendingEvents instead of being
 * fired. When the outermost batch ends, one queued event is replayed as it is, and more than one
 * is merged into a single structure-changed notice at a common ancestor or at the root. Queued
 * events are delivered only after BATCH_ENDED brings the depth back to zero, so batch start and
 * end events must pair up.
 */
package app.edit.hierarchy;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.automaton.Automaton;
import app.automaton.State;
import app.automaton.StateStepper;
import app.automaton.Tuple;

class TreeEventDispatcher implements GraphEventListener
{
	/**
	 * Nesting depth of open batches; zero means notifications go out at once.
	 */
	private int batchDepth;
	/**
	 * Events queued during a batch, tagged 1 for insertion, 2 for change and 0 for removal. The
	 * queue is cleared when the outermost batch ends.
	 */
	private List pending;
	private final TreeView tree;

	private TreeEventDispatcher(TreeView tree)
	{
		this.tree = tree;
		pending = new ArrayList();
	}

	public void onEvent(GraphEvent evt)
	{
		boolean _trace = GraphView.trace;
		switch (evt.getType()) {
			case GraphEvent.NODE_ADDED: {
				State node = (State)evt.getPayload();
				// The parent path comes from the hierarchy, and the child index comes from
				// TreeView's insertIndex for the node.
				Object[] parentPath = tree.hierarchy.getPath((Object)node);

				// イベントを生成
				int[] indices = {TreeView.insertIndex(tree, node)};
				Object[] children = {node};
				TreeModelEvent tmEvt = new TreeModelEvent(this, parentPath, indices, children);

				// バッチ中でなければすぐに通知する
				if (batchDepth == 0)
				{
					fireNodesInserted(tmEvt);
				}

				// バッチ後のためにキューイング
				else
				{
					pending.add(new PendingEvent(tmEvt, (byte) 1));
				}
				return;
			}

			case GraphEvent.SUBTREE_REMOVED:
				// In an unsorted tree a removed subtree is ignored here. In a sorted tree it falls
				// through and is handled like a changed node.
				if (!TreeView.isSorted(tree)) return;
				// ソート済みの場合は変更として扱う

			case GraphEvent.NODE_CHANGED: {
				State node = (State)evt.getPayload();
				Object[] parentPath = tree.hierarchy.getPath((Object)node);

				int[] indices = new int[1];
				Object[] children = new Object[1];
				// In an unsorted tree a single changed notification at the node's indexOf position
				// is sent.
				if (!TreeView.isSorted(tree))
				{
					indices[0] = TreeView.indexOf(tree, node);
					children[0] = node;

					// イベント生成しリスナーに通知
					TreeModelEvent tmEvt = new TreeModelEvent(this, parentPath, indices, children);
					if (batchDepth == 0)
					{
						fireNodesChanged(tmEvt);
					}
					else
					{
						pending.add(new PendingEvent(tmEvt, (byte) 2));
					}

					if (!_trace) return;
				}

				// ソート済みの場合は削除して再挿入する
				tree.invalidate(node);

				// In a sorted tree a change is announced in two steps: the node is invalidated,
				// then removed at the index from removeIndex, then inserted at the index from
				// insertIndex.
				indices[0] = TreeView.removeIndex(tree, node);
				children[0] = node;
				TreeModelEvent removeEvt = new TreeModelEvent(this, parentPath, indices, children);

				if (batchDepth == 0)
				{
					fireNodesRemoved(removeEvt);
				}
				else
				{
					pending.add(new PendingEvent(removeEvt, (byte) 0));
				}

				// New arrays give the insertion event its own index and child arrays, apart from
				// those of the removal event built above.
				indices = new int[1];
				children = new Object[1];
				indices[0] = TreeView.insertIndex(tree, node);
				children[0] = node;
				TreeModelEvent insertEvt = new TreeModelEvent(this, parentPath, indices, children);

				if (batchDepth == 0)
				{
					fireNodesInserted(insertEvt);
					// tree.update runs only when the notice is sent at once; queued changes get
					// their update when the batch ends.
					tree.update();
				}
				else
				{
					pending.add(new PendingEvent(insertEvt, (byte) 1));
				}

				return;
			}

			case GraphEvent.NODE_REMOVED: {
				State node = (State)evt.getPayload();
				
				Object[] parentPath = tree.hierarchy.getPath((Object)node);
				int[] indices = new int[1];
				Object[] children = new Object[1];

				// compute node index
				children[0] = node;
				// removeIndex is read while the node is still in nodeCache, and its cache entry is
				// dropped right after.
				indices[0] = TreeView.removeIndex(tree, node);
				tree.nodeCache.remove(node);
				
				// イベントを生成
				TreeModelEvent tmEvt = new TreeModelEvent(this, parentPath, indices, children);

				if (batchDepth == 0)
				{
					fireNodesRemoved(tmEvt);
				}
				else
				{
					pending.add(new PendingEvent(tmEvt, (byte) 0));
				}
				return;
			}
			
			case GraphEvent.STRUCTURE_CHANGED:
			case GraphEvent.EDGE_CHANGED: {
				// Every moved state is removed under one path, taken from the event subject, and
				// inserted under one path, taken from the first state, so the whole tuple is
				// treated as a move between two parents. Each child is invalidated before its
				// removal index is read.
				Tuple elems = (Tuple)evt.getPayload();

				// 移動するノードの元の親の Path
				Object[] parentPath = tree.hierarchy.getPath(evt.getSubject(), true);
				
				// 子ノードの削除を通知する
				for (StateStepper i = elems.states(); i.isValid(); i.advance())
				{
					State child = i.getState();
					tree.invalidate(child);
					int[] indices = { TreeView.removeIndex(tree, child) };
					Object[] children = { child };
					TreeModelEvent tmEvt = new TreeModelEvent(this, parentPath, indices, children);

					if (batchDepth == 0)
					{
						fireNodesRemoved(tmEvt);
					}
					else
					{
						pending.add(new PendingEvent(tmEvt, (byte) 0));
					}
				}
				
				// 移動先の Path
				parentPath = tree.hierarchy.getPath((Object)elems.firstState());
				
				for (StateStepper i = elems.states(); i.isValid(); i.advance())
				{
					// 子ノードの挿入を通知する
					State child = i.getState();
					int[] indices = { TreeView.insertIndex(tree, child) };
					Object[] children = { child };
					TreeModelEvent tmEvt = new TreeModelEvent(this, parentPath, indices, children);

					if (batchDepth == 0)
					{
						fireNodesInserted(tmEvt);
						tree.update();
					}
					else
					{
						pending.add(new PendingEvent(tmEvt, (byte) 1));
					}
					
					// フォルダーノードの中身も再帰的に通知する
					if (tree.hierarchy.isFolderNode(child))
					{
						// A moved folder node also announces its whole inner subtree, so listeners
						// learn of the nested nodes at the new position.
						fireSubtree(child);
					}
				}
				
				return;
			}

			case GraphEvent.BATCH_STARTED:
				// Batches nest, and only a BATCH_ENDED that brings the depth back to zero flushes
				// the queue.
				batchDepth++;
				if (!_trace) return;

			case GraphEvent.BATCH_ENDED: {
				batchDepth--;
				// An inner batch end returns here and leaves the queue untouched.
				if (batchDepth != 0) return;
	
				// prepareUpdate runs before any flushed notification reaches listeners.
				tree.prepareUpdate();

				// 複数のイベントがたまっている場合は構造変更としてまとめて通知する
				if (pending.size() > 1)
				{
					// With more than 500 queued events, the whole tree is reported as changed from
					// the root, and no ancestor is computed.
					if (pending.size() > 500)
					{
						TreeModelEvent tmEvt = new TreeModelEvent(this, new Object[] { tree.getRoot() });
						fireStructureChanged(tmEvt);
					}
					else
					{
						// 一番上位ノードの変更通知
						Automaton _ancestor = null;
						for (int i=0, cnt = pending.size(); i<cnt; ++i)
						{
							// The last component of each queued event's path is the parent of the
							// changed node. A State parent adds its automaton to the running
							// common ancestor; for example, events under automata A and B narrow
							// it to getCommonAncestor(A, B). Any parent that is not a State sets
							// the root graph and ends the scan.
							Object child = ((PendingEvent)pending.get(i)).event.getTreePath().getLastPathComponent();
							if (child instanceof State)
							{
								Automaton parent = ((State)child).getAutomaton();
								if (_ancestor == null)
								{
									_ancestor = parent;
								}
								else if (parent != null)
								{
									_ancestor = tree.hierarchy.getCommonAncestor(_ancestor, parent);
								}
							}
							else
							{
								// State でない場合はルートグラフから通知する
								_ancestor = tree.hierarchy.getRootGraph();
								break;
							}
						}

						// If no ancestor was found, for example when every State gave a null
						// automaton, the root is reported instead.
						if (_ancestor != null)
						{
							Object[] nodes = tree.hierarchy.getPath((Object)_ancestor);
							TreePath path = new TreePath(nodes);
							TreeModelEvent tmEvt = new TreeModelEvent(this, path);
							fireStructureChanged(tmEvt);
						}
						else
						{
							TreeModelEvent tmEvt = new TreeModelEvent(this, new Object[] { tree.getRoot() });
							fireStructureChanged(tmEvt);
						}
					}
				}
				else
				{
					// With zero or one queued event, each event is replayed as its original
					// notification through PendingEvent.dispatch.
					for (int i = 0, cnt = pending.size() ; i < cnt ; ++i)
					{
						PendingEvent evt0 = (PendingEvent)pending.get(i);
						evt0.dispatch(tree.listeners);
					}
				}
				// The queue is cleared after the flush, and tree.update then runs once for the
				// whole batch.
				pending.clear();
				
				tree.update();
				return;
			}
		}
	}

	// フォルダーノードの中身の挿入を通知する
	private void fireSubtree(State parent)
	{
		boolean _trace = GraphView.trace;
		// Walks the folder's inner graph depth first. Each state is announced at its indexOf
		// position under the inner graph's path, nested folders are entered recursively, and the
		// same queue-or-fire rule as onEvent applies.
		Automaton automaton = tree.hierarchy.getInnerGraph(parent);
		Object[] parentPath = tree.hierarchy.getPath((Object)automaton);

		// if we always insert one node at a time, we only need a one element array
		int[] indices = new int[1];
		Object[] children = new Object[1];
		
		// 部分木の子に挿入を通知する
		for (StateStepper i = automaton.states(); i.isValid(); i.advance())
		{
			State child = i.getState();
			indices[0] = TreeView.indexOf(tree, child);
			children[0] = child;
			
			// イベントを生成
			TreeModelEvent tmEvt = new TreeModelEvent(this, parentPath, indices, children);

			if (batchDepth == 0)
			{
				fireNodesInserted(tmEvt);
			}
			else
			{
				pending.add(new PendingEvent(tmEvt, (byte) 1));
			}

			// 孫に対してもイベントを再発
			if (tree.hierarchy.isFolderNode(child))
			{
				fireSubtree(child);
			}

			if (_trace) break;
		}
	}

	private void fireNodesInserted(TreeModelEvent tmEvt)
	{
		boolean _trace = GraphView.trace;
		// A null or empty listener collection means there is no one to notify.
		if (tree.listeners == null || tree.listeners.isEmpty()) return;
		
		// The listeners are copied into an array first, so a listener that adds or removes
		// listeners during its callback does not change the list this loop walks.
		TreeModelListener[] listeners = new TreeModelListener[tree.listeners.size()];
		tree.listeners.toArray(listeners);
		
		for (int i = 0 ; i < listeners.length ; ++i)
		{
			TreeModelListener listener = listeners[i];
			listener.treeNodesInserted(tmEvt);
			if (_trace) break;
		}
	}

	/**
	 * Same copy-then-notify pattern as fireNodesInserted, calling treeNodesChanged.
	 */
	private void fireNodesChanged(TreeModelEvent tmEvt)
	{
		boolean _trace = GraphView.trace;
		if (tree.listeners == null || tree.listeners.isEmpty()) return;
		
		TreeModelListener[] listeners = new TreeModelListener[tree.listeners.size()];
		tree.listeners.toArray(listeners);
		
		for (int i = 0 ; i < listeners.length ; ++i)
		{
			TreeModelListener listener = listeners[i];
			listener.treeNodesChanged(tmEvt);
			if (_trace) break;
		}
	}

	/**
	 * Same copy-then-notify pattern, calling treeStructureChanged, which the batch flush uses for
	 * merged notices.
	 */
	private void fireStructureChanged(TreeModelEvent tmEvt)
	{
		boolean _trace = GraphView.trace;
		if (tree.listeners == null || tree.listeners.isEmpty()) return;
		
		TreeModelListener[] listeners = new TreeModelListener[tree.listeners.size()];
		tree.listeners.toArray(listeners);
		
		for (int i = 0 ; i < listeners.length ; ++i)
		{
			TreeModelListener listener = listeners[i];
			listener.treeStructureChanged(tmEvt);
			if (_trace) break;
		}
	}

	/**
	 * Same copy-then-notify pattern, calling treeNodesRemoved.
	 */
	private void fireNodesRemoved(TreeModelEvent tmEvt)
	{
		boolean _trace = GraphView.trace;
		if (tree.listeners == null || tree.listeners.isEmpty()) return;
	
		TreeModelListener[] listeners = new TreeModelListener[tree.listeners.size()];
		tree.listeners.toArray(listeners);
		
		for (int i = 0 ; i < listeners.length ; ++i)
		{
			TreeModelListener listener = listeners[i];
			listener.treeNodesRemoved(tmEvt);
			if (_trace) break;
		}
	}
}
