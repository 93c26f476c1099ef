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
  fun `grouping a node moves it under the group in the Swing tree`() {
    val graph = Automaton()
    val view = GraphView(graph)
    val tree = TreeView(view)
    val dispatcher = TreeEventDispatcher::class.java.getDeclaredConstructor(TreeView::class.java).run {
      isAccessible = true
      newInstance(tree)
    }
    view.addGraphEventListener(dispatcher)
    val events = mutableListOf<String>()
    tree.addTreeModelListener(object : TreeModelListener {
      private fun record(kind: String, e: TreeModelEvent) {
        events.add("$kind ${e.path.size} ${e.childIndices.toList()}")
      }
      override fun treeNodesChanged(e: TreeModelEvent) = record("changed", e)
      override fun treeNodesInserted(e: TreeModelEvent) = record("inserted", e)
      override fun treeNodesRemoved(e: TreeModelEvent) = record("removed", e)
      override fun treeStructureChanged(e: TreeModelEvent) = record("structure", e)
    })

    val a = graph.createNode()
    val group = graph.createNode()
    tree.update()
    assertEquals(listOf("inserted 1 [0]", "inserted 1 [1]"), events)

    events.clear()
    view.setParentNode(Tuple(a), group)

    assertEquals(listOf("removed 1 [0]", "inserted 2 [0]"), events)
    assertSame(group, view.getParentNode(a))
    assertEquals(listOf(group), (0 until tree.getChildCount(graph)).map { tree.getChild(graph, it) })
    assertEquals(listOf(a), (0 until tree.getChildCount(group)).map { tree.getChild(group, it) })
  }
}
