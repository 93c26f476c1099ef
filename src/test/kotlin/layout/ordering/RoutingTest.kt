/*
 * Checks parts of the edge-routing code through small hand-built cases. One case places a row's
 * items and one reshapes a route's corner. One prices candidate tracks near an already routed
 * edge, and one prices a self-loop's leaving direction.
 */
package layout.ordering

import app.layout.Direction
import java.util.HashMap
import layout.geometry.Point
import layout.geometry.Segment
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RoutingTest {
  @Test
  fun `the items of a row are placed in order inside their ranges and keep their gaps`() {
    // Three items, each allowed anywhere in 0 to 100 and with a gap interval of 0 to 10.
    val items = List(3) { Item(null, 0, Direction.EAST, Interval(0.0, 100.0), null, Interval(0.0, 10.0), emptyList<Any>()) }
    val row = Row(items)

    RowPlacer(Context(emptyMap<Any, Any>()), null).place(row)

    val positions = items.map { row.getPosition(it) }
    assertTrue(positions.all { it in 0.0..100.0 })
    // Each next position is at least 10 past the previous one, so the items keep their order and
    // gaps; the message prints the positions on failure.
    assertTrue(positions.zipWithNext().all { (a, b) -> b - a >= 10.0 }, "positions $positions")
  }

  @Test
  fun `a route's corner runs through the middle of its channel`() {
    // A link that runs from x = 10 to x = 20 while climbing from y = 0 to y = 10 joins two
    // horizontal links.
    val links = arrayOf(
      Segment(Point(0.0, 0.0), Point(10.0, 0.0)),
      Segment(Point(10.0, 0.0), Point(20.0, 10.0)),
      Segment(Point(20.0, 10.0), Point(30.0, 10.0)),
    )
    val route = PathBuilder.build(PathBuilder(null, links), Params())

    // The slanted link becomes a vertical one at x = 15, midway between 10 and 20, and the
    // horizontal links stretch to meet it.
    assertArrayEquals(arrayOf(
      Segment(Point(0.0, 0.0), Point(15.0, 0.0)),
      Segment(Point(15.0, 0.0), Point(15.0, 10.0)),
      Segment(Point(15.0, 10.0), Point(30.0, 10.0)),
    ), route.segments)
    // Two costs of 5.0 each.
    assertEquals(listOf(5.0, 5.0), route.costs)
  }

  @Test
  fun `a track near a routed edge costs the minimum gap unless an obstacle already blocks it`() {
    // A minimum gap of 5.0 and one obstacle region spanning 40 to 60 and 0 to 100.
    val settings = Settings().apply {
      minGap = 5.0
      obstacles = Obstacles(emptyList<Any>(), listOf(Region(40.0, 0.0, 60.0, 100.0)), emptyList<Any>(), emptyList<Any>())
    }
    val phase = Phase().apply {
      this.settings = settings
      spec = Spec().apply { this.settings = settings; edgeWeight = 1.0 }
    }
    val model = SegmentCostModel()
    model.setOwner(Params())
    model.setState(phase)
    model.onPrepare(phase)

    // The already routed track sits at 20 and spans 0 to 100.
    val routed = Track(0.0, 100.0, 20.0, false)
    val net = Net(0.0, 0.0, 100.0, 100.0, Blocker(5.0))
    val from = Net(0.0, 0.0, 100.0, 100.0, Blocker(5.0))
    val label = Label().apply {
      direction = Direction.EAST
      this.net = net
      track = routed
      source = this
      // Both nets map to the routed track, so each is seen as holding an edge at 20.
      cache = HashMap<Any, Any>(mapOf(net to listOf(routed), from to listOf(routed)))
    }
    // Both candidates sit at 22, 2 from the routed track and inside the 5.0 gap; the first spans 0
    // to 100 and crosses the obstacle's 40 to 60, while the second ends at 30 and misses it.
    val crossing = Track(0.0, 100.0, 22.0, false)
    val clear = Track(0.0, 30.0, 22.0, false)
    val move = Move().apply { kind = 2 }
    val costs = DoubleArray(2)

    model.computeCosts(label, from, arrayOf(crossing, clear), arrayOf(move, move), costs, DoubleArray(2) { Double.MAX_VALUE })

    // The crossing track costs nothing extra because the obstacle already blocks it.
    assertEquals(0.0, costs[0])
    // The clear track pays 10.0.
    assertEquals(10.0, costs[1])
  }

  @Test
  fun `a self-loop leaving in a direction its bends restrict pays its settings' cost`() {
    // The same node as source and target makes the edge a self-loop.
    val node = Any()
    val settings = Settings().apply {
      from = node
      to = node
      cost = 3.0
      obstacles = Obstacles(emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), listOf(app.layout.Bend(1)))
    }
    val penalty = DirectionPenalty()
    penalty.setState(Phase().apply {
      this.settings = settings
      spec = Spec().apply { this.settings = settings }
    })

    // Leaving north costs the settings' 3.0 and leaving east costs 0.
    assertEquals(listOf(3.0, 0.0), listOf(Direction.NORTH, Direction.EAST).map { penalty.extraCost(Label().apply { direction = it }) })
  }
}
