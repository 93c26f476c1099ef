/*
 * Runs one scenario on a graph model. Four edges touching node a are walked forward and backward
 * by a cursor on a. The test then checks a's edge count, its parent edge, edge indices, the other
 * endpoint, and an int slot that holds a value per element.
 */
package app.automaton

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class GraphModelTest {
  @Test
  fun `edges are linked into their nodes' lists, walked by a node's cursor, and get their indices, and a slot holds a value per element`() {
    val graph = Automaton()
    val a = graph.createNode()
    val b = graph.createNode()
    val c = graph.createNode()
    val ab = graph.createEdge(a, b)
    val ac = graph.createEdge(a, c)
    val ca = graph.createEdge(c, a)
    // da starts at a fourth node created inline, so it enters a from a node with no other edges.
    val da = graph.createEdge(graph.createNode(), a)

    val cursor = TreeView(a)
    val walked = mutableListOf<Transition>()
    while (cursor.hasCurrent()) {
      walked.add(cursor.transition)
      cursor.advanceForward()
    }
    // The expected order is creation order, mixing edges leaving a (ab, ac) with edges entering it
    // (ca, da).
    assertEquals(listOf(ab, ac, ca, da), walked)
    walked.clear()
    cursor.seekLast()
    while (cursor.hasCurrent()) {
      walked.add(cursor.transition)
      cursor.advanceBackward()
    }
    assertEquals(listOf(da, ca, ac, ab), walked)
    assertEquals(4, a.edgeCount())
    // ca is expected as a's parent edge, not da, though both enter a.
    assertSame(ca, a.parentEdge)
    assertEquals(listOf(0, 1, 2), listOf(ab.index, ac.index, ca.index))
    assertSame(b, ab.getOther(a))

    val weight = graph.createSlot("weight")
    weight.setInt(c, 7)
    // b was never set, so its slot is expected to read 0.
    assertEquals(listOf(0, 7), listOf(weight.getInt(b), weight.getInt(c)))
  }
}
