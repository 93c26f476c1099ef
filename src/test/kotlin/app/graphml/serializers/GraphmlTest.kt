/*
 * Round-trip tests for GraphmlSerializerRegistry. Each test writes a graph to a string and reads
 * it into a new automaton, then compares node count, edge endpoints and realizer values, or writes
 * the result again. Two helpers walk a graph through its state cursor and out-edge chains so
 * results can be compared by index. The last test shows that unknown node data stops reading only
 * when the reader property that ignores unknown realizers is turned off.
 */
package app.graphml.serializers

import app.automaton.Automaton
import app.automaton.State
import app.edit.EditableAutomaton
import app.edit.NodeRealizer
import app.io.graphml.input.DeserializationException
import java.awt.BasicStroke
import java.awt.Color
import java.awt.geom.Rectangle2D
import java.io.StringReader
import java.io.StringWriter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class GraphmlTest {
  /**
   * Advances the state cursor until isValid turns false, keeping the graph's own node order.
   */
  private fun nodes(graph: Automaton): List<State> = buildList {
    val step = graph.states()
    while (step.isValid) {
      add(step.state)
      step.advance()
    }
  }

  /**
   * Follows nextOut until null for every node and records each out-edge as a pair of node indices,
   * from and to.
   */
  private fun edges(graph: Automaton) = nodes(graph).flatMap { node ->
    generateSequence(node.firstOutEdge) { it.nextOut }.map { nodes(graph).indexOf(it.from) to nodes(graph).indexOf(it.to) }.toList()
  }

  @Test
  fun `a graph with a node removed is written as GraphML and read back`() {
    val graph = Automaton()
    val (gone, a, b, c) = List(4) { graph.createNode() }
    graph.createEdge(gone, a)
    graph.createEdge(a, b)
    graph.createEdge(b, c)
    graph.createEdge(c, gone)
    // Removing the first node also drops its two edges, leaving the chain a to b to c.
    graph.removeNode(gone)

    val out = StringWriter()
    GraphmlSerializerRegistry().write(graph, out)
    val read = Automaton()
    GraphmlSerializerRegistry().read(read, StringReader(out.toString()))

    assertEquals(3, nodes(read).size)
    // After reading, a, b and c are at indices 0, 1 and 2, so only the edges 0 to 1 and 1 to 2
    // come back.
    assertEquals(listOf(0 to 1, 1 to 2), edges(read))
  }

  @Test
  fun `a realized node's kind, box, fill, border and label are written, read back and written again alike`() {
    val graph = EditableAutomaton()
    val node = graph.createNode()
    graph.setRealizer(node, NodeRealizer("ShapeNode", Rectangle2D.Double(10.0, 20.0, 30.0, 40.0)).apply {
      fill = Color.ORANGE
      border = BasicStroke(2f)
      label = "start"
    })

    val out = StringWriter()
    GraphmlSerializerRegistry().write(graph, out)
    val read = EditableAutomaton()
    GraphmlSerializerRegistry().read(read, StringReader(out.toString()))
    val again = StringWriter()
    GraphmlSerializerRegistry().write(read, again)

    val realizer = read.getRealizer(nodes(read).single())
    assertEquals("ShapeNode", realizer.kind)
    assertEquals(Rectangle2D.Double(10.0, 20.0, 30.0, 40.0), realizer.bounds)
    assertEquals(listOf(Color.ORANGE, 2f, "start"), listOf(realizer.fill, realizer.border.lineWidth, realizer.label))
    // Writing the read graph must give exactly the first text, so one round trip loses or changes
    // nothing.
    assertEquals(out.toString(), again.toString())
  }

  @Test
  fun `data that nothing reads stops the reading unless the reader ignores it`() {
    // The node carries nodegraphics data holding an odd element that the test expects no reader to
    // handle.
    val document = """<graphml xmlns="http://graphml.graphdrawing.org/xmlns"><key id="g" for="node" attr.name="nodegraphics"/>
      <graph><node id="n0"><data key="g"><odd/></data></node></graph></graphml>"""
    val registry = object : GraphmlSerializerRegistry() {
      override fun configureReaderProperties(automaton: Automaton, reader: app.graphml.input.GraphmlReader) {
        super.configureReaderProperties(automaton, reader)
        // Set after the base configuration, so this value replaces whatever the base set for the
        // same property.
        reader.setProperty("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS", false)
      }
    }
    // With ignoring turned off, the unknown element becomes a DeserializationException.
    assertThrows(DeserializationException::class.java) { registry.read(EditableAutomaton(), StringReader(document)) }

    val read = EditableAutomaton()
    GraphmlSerializerRegistry().read(read, StringReader(document))
    // With the default reader the data is skipped, and the node still gets a realizer of kind
    // ShapeNode.
    assertEquals("ShapeNode", read.getRealizer(nodes(read).single()).kind)
  }
}
