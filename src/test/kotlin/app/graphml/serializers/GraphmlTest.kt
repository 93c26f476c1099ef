package app.graphml.serializers

import app.automaton.Automaton
import app.automaton.State
import app.edit.EditableAutomaton
import app.edit.NodeRealizer
import java.awt.geom.Rectangle2D
import java.io.StringReader
import java.io.StringWriter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class GraphmlTest {
  private fun nodes(graph: Automaton): List<State> = buildList {
    val step = graph.states()
    while (step.isValid) {
      add(step.state)
      step.advance()
    }
  }

  private fun edges(graph: Automaton) = nodes(graph).flatMap { node ->
    generateSequence(node.firstOutEdge) { it.nextOut }.map { nodes(graph).indexOf(it.from) to nodes(graph).indexOf(it.to) }.toList()
  }

  @Test
  fun `a graph of three nodes and two edges is written as GraphML and read back`() {
    val graph = Automaton()
    val (a, b, c) = List(3) { graph.createNode() }
    graph.createEdge(a, b)
    graph.createEdge(b, c)

    val out = StringWriter()
    GraphmlSerializerRegistry().write(graph, out)
    val read = Automaton()
    GraphmlSerializerRegistry().read(read, StringReader(out.toString()))

    assertEquals(3, nodes(read).size)
    assertEquals(listOf(0 to 1, 1 to 2), edges(read))
  }

  @Test
  fun `a realized node's kind and box are written and read back`() {
    val graph = EditableAutomaton()
    val node = graph.createNode()
    graph.setRealizer(node, NodeRealizer("ShapeNode", Rectangle2D.Double(10.0, 20.0, 30.0, 40.0)))

    val out = StringWriter()
    GraphmlSerializerRegistry().write(graph, out)
    val read = EditableAutomaton()
    GraphmlSerializerRegistry().read(read, StringReader(out.toString()))

    val realizer = read.getRealizer(nodes(read).single())
    assertEquals("ShapeNode", realizer.kind)
    assertEquals(Rectangle2D.Double(10.0, 20.0, 30.0, 40.0), realizer.bounds)
  }
}
