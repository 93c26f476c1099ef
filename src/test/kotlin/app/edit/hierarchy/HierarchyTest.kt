/*
 * Checks that grouping nodes in a GraphView reaches a TreeView's Swing listeners as removals from
 * the top level followed by insertions under the group. Removing a member from the group's inner
 * graph must reach them as a single removal. A dispatcher carries graph events from the view to
 * the tree, and a recording listener turns each TreeModelEvent into its path length, child indices
 * and child names.
 */
package app.edit.hierarchy

import app.automaton.Automaton
import app.automaton.Tuple
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class HierarchyTest {
  @Test
  fun `grouping nodes moves them with their edges under the group in the Swing tree, and a removed member leaves the group`() {
    val graph = Automaton()
    val view = GraphView(graph)
    val tree = TreeView(view)
    // The constructor is not public, so reflection with setAccessible is needed to build the
    // dispatcher.
    val dispatcher = TreeEventDispatcher::class.java.getDeclaredConstructor(TreeView::class.java).run {
      isAccessible = true
      newInstance(tree)
    }
    view.addGraphEventListener(dispatcher)
    val events = mutableListOf<String>()
    val (a, b, c, d) = List(4) { graph.createNode() }
    val names = mapOf(a to "A", b to "B", c to "C", d to "D")
    val edge = graph.createEdge(b, c)
    tree.addTreeModelListener(object : TreeModelListener {
      private fun record(kind: String, e: TreeModelEvent) {
        events.add("$kind ${e.path.size} ${e.childIndices.toList()} ${e.children.map { names[it] }}")
      }
      override fun treeNodesChanged(e: TreeModelEvent) = record("changed", e)
      override fun treeNodesInserted(e: TreeModelEvent) = record("inserted", e)
      override fun treeNodesRemoved(e: TreeModelEvent) = record("removed", e)
      override fun treeStructureChanged(e: TreeModelEvent) = record("structure", e)
    })

    view.setParentNode(Tuple(listOf(b, c)), a)

    // B and C leave the root (path length 1) at their indices from before any removal, 1 and 2.
    // They then appear under A (path length 2) at 0 and 1.
    assertEquals(listOf("removed 1 [1] [B]", "removed 1 [2] [C]", "inserted 2 [0] [B]", "inserted 2 [1] [C]"), events)
    assertSame(a, view.getParentNode(b))
    // Grouping also moves the edge from B to C into A's inner graph.
    assertSame(view.getInnerGraph(a), edge.automaton)
    // D stays at the top level, after A.
    assertEquals(listOf(a, d), (0 until tree.getChildCount(graph)).map { tree.getChild(graph, it) })
    assertEquals(listOf(b, c), (0 until tree.getChildCount(a)).map { tree.getChild(a, it) })

    events.clear()
    view.getInnerGraph(a).removeNode(c)

    // C was at index 1 under A, and the path to A has length 2.
    assertEquals(listOf("removed 2 [1] [C]"), events)
    assertEquals(listOf(b), (0 until tree.getChildCount(a)).map { tree.getChild(a, it) })
  }
}
