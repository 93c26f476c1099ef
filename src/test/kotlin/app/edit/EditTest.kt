/*
 * Unit tests that drive editor pieces through their public calls and check what can be observed.
 * They cover named configurations in a registry, a label dragged by a line router, a magnifier
 * lens, undo, zoom and key-held modes, a rotated node, and GraphML reading and writing of an edge
 * label model. Each test builds its own objects, so no state passes between tests. The painting
 * tests draw into a BufferedImage and read single pixels back to check what was drawn.
 */
package app.edit

import app.geom.Position
import app.io.graphml.input.ParseContext
import app.io.graphml.output.SerializationEvent
import app.io.graphml.output.XmlWriter
import b.Z.E
import b.Z.tI
import b.geom.OrientedRect
import layout.geometry.Point
import layout.geometry.Rect
import b.model.OffsetLabelModel
import java.awt.Color
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.event.ActionEvent
import java.awt.event.KeyEvent
import java.awt.image.BufferedImage
import java.io.StringWriter
import javax.swing.JPanel
import javax.swing.undo.AbstractUndoableEdit
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EditTest {
  @Test
  fun `a named realizer configuration is stored, looked up by kind and applied through its listener`() {
    // A fresh registry from its factory, so no configuration exists before blue is added.
    val registry = ClassRegistry.Factory().createRegistry()
    val style = object : tI {}
    val configured = mutableListOf<ClassRegistry>()
    val listener = E { configured.add(it) }
    // The map is keyed by class: the tI entry is what lookupByType returns, and the E entry is the
    // listener that applyConfiguration calls with its target.
    registry.addConfiguration("blue", mapOf<Any, Any>(tI::class.java to style, E::class.java to listener))

    // assertSame proves the lookup returns the very object stored, not an equal one.
    assertSame(style, registry.lookupByType("blue", tI::class.java))
    assertEquals(setOf("blue"), registry.configurationNames)
    val realizer = ClassRegistry()
    registry.applyConfiguration(realizer, "blue")
    // The listener ran exactly once, with the realizer that was passed in.
    assertEquals(listOf(realizer), configured)
    // An unknown configuration name is an IllegalArgumentException rather than a silent no-op.
    assertThrows(IllegalArgumentException::class.java) { registry.applyConfiguration(realizer, "red") }
  }

  @Test
  fun `a dragged label snaps to its node's center line within the snap distance and stays put outside it`() {
    // The node box starts at (0, 0) with width 100 and height 50, so its vertical center line is
    // at x = 50.
    val node = NodeView(0.0, 0.0, 100.0, 50.0)
    // The label box starts at x = 40 with width 20, so it is centred on x = 50 and sits above the
    // node.
    val label = NodeLabel(node, OrientedRect(Rect(40.0, -25.0, 20.0, 10.0)), OffsetLabelModel(), 0.0)
    val router = LineRouter(GraphView())

    // The drag starts at (50, -20), on the label.
    router.startRouteFromNode(Point(50.0, -20.0), label)
    // x = 52 is 2 off the center line, inside the snap distance, so x snaps to 50 while y follows
    // the pointer to -30.
    assertEquals(Point(50.0, -30.0), router.route(Point(52.0, -30.0)))
    // x = 80 is 30 off the center line, outside the snap distance, so the point comes back
    // unchanged.
    assertEquals(Point(80.0, -30.0), router.route(Point(80.0, -30.0)))
  }

  @Test
  fun `the magnifier paints the view's content enlarged inside its lens, with or without its buffer`() {
    // A 200 by 200 view with one red 10 by 10 square at (20, 20), whose center is (25, 25).
    val view = RenderView().apply { setSize(200, 200) }
    view.addDrawable(object : Drawable {
      override fun paint(g: Graphics2D) {
        g.color = Color.RED
        g.fillRect(20, 20, 10, 10)
      }
      override fun getBounds() = Rectangle(20, 20, 10, 10)
    })
    val mode = MagnifierMode(view, Diagram())
    // The lens is centred on the square's center with radius 20, so the enlarged square can cover
    // points beyond the square's own edges.
    val lens = MagnifierMode.getMagnifier(mode).apply {
      center = Position(25.0, 25.0)
      radius = 20
    }
    for (buffered in listOf(true, false)) {
      // A null client property leaves buffering on and true turns it off, so one loop checks both
      // drawing paths.
      view.putClientProperty("MagnifierViewMode.noDoubleBuffering", if (buffered) null else true)
      val image = BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB)
      val g = image.createGraphics()
      // Painted twice into the same image, so the picture checked is the one after a repeated
      // paint.
      lens.paint(g)
      lens.paint(g)
      g.dispose()

      // The points (15, 25) and (25, 16) lie 10 and 9 pixels from the center, outside the square's
      // 20 to 29 span, yet must be red, so the square is enlarged. The points 13 and 12 pixels
      // away must not be red, which bounds the enlargement.
      assertEquals(listOf(true, true, false, false), listOf(15 to 25, 25 to 16, 38 to 25, 25 to 37).map { (x, y) -> image.getRGB(x, y) == Color.RED.rgb })
    }
  }

  @Test
  fun `undo takes back the last edit and disables itself, zoom out halves the zoom, a key mode lasts while its key is held`() {
    val editor = Editor()
    // With no edits recorded, the undo action starts disabled.
    assertFalse(editor.undoAction.isEnabled)
    var undone = false
    editor.addEdit(object : AbstractUndoableEdit() {
      override fun undo() {
        // super.undo keeps AbstractUndoableEdit's own done state in step; the flag only records
        // that the call happened.
        super.undo()
        undone = true
      }
    })
    assertTrue(editor.undoAction.isEnabled)
    // Triggering the action runs the last recorded edit's undo.
    editor.undoAction.actionPerformed(ActionEvent(this, 0, "undo"))
    assertTrue(undone)
    // Once its only edit is undone, the action has nothing left and disables itself.
    assertFalse(editor.undoAction.isEnabled)

    val zoom = ZoomPanel().apply { zoomLevel = 2.0 }
    zoom.zoomOutAction.actionPerformed(ActionEvent(this, 0, "zoom"))
    // Zoom out halves the level: 2.0 becomes 1.0.
    assertEquals(1.0, zoom.zoomLevel)

    val view = JPanel()
    // The mode is created only for its side effect of registering key listeners on the view.
    KeyActivatedMode(view, KeyEvent.VK_SHIFT)
    // Sends a synthetic Shift event straight to each registered listener rather than through focus
    // handling, so no window is needed.
    fun key(id: Int) = view.keyListeners.forEach {
      val event = KeyEvent(view, id, 0, 0, KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED)
      if (id == KeyEvent.KEY_PRESSED) it.keyPressed(event) else it.keyReleased(event)
    }
    key(KeyEvent.KEY_PRESSED)
    // While Shift is held, a KeyToggleListener is among the view's listeners.
    assertTrue(view.keyListeners.any { it is KeyToggleListener })
    key(KeyEvent.KEY_RELEASED)
    // Releasing Shift removes that listener again.
    assertFalse(view.keyListeners.any { it is KeyToggleListener })
  }

  @Test
  fun `a rotated node paints its painter turned along its direction`() {
    val bar = object : Painter {
      override fun paint(g: Graphics2D) {
        g.color = Color.WHITE
        // A horizontal white bar 40 wide and 4 high, centred on (30, 30).
        g.fillRect(10, 28, 40, 4)
      }
      override fun paintDecorated(g: Graphics2D) = paint(g)
      override fun getBounds() = Rectangle(10, 28, 40, 4)
    }
    val rotated = RotatedNode(bar, false)
    (rotated.direction as app.base.MutableCoordinate).setLocation(0.0, 1.0)
    val image = BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    rotated.paint(g)
    g.dispose()

    // The turned bar spans x 28 to 32 and y 10 to 50, so (30, 15) is white. The point (15, 30),
    // which lay on the unturned bar, is left as black background.
    assertEquals(Color.WHITE.rgb, image.getRGB(30, 15))
    assertEquals(Color.BLACK.rgb, image.getRGB(15, 30))
  }

  @Test
  fun `an edge label model is read from its GraphML element and written back, its parameter with a whole segment`() {
    // A namespace-aware parse of a throwaway element serves only to obtain a Document and its
    // attributes.
    val document = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().parse(
      """<m xmlns="http://www.yworks.com/xml/graphml" anchorRatioX="0.25" angle="1.5" distance="4"/>""".byteInputStream())
    val element = document.createElementNS("http://www.yworks.com/xml/graphml", "AutoRotationSliderEdgeLabelModel")
    // Copies each attribute of the parsed root onto a new AutoRotationSliderEdgeLabelModel
    // element, giving it anchorRatioX 0.25, angle 1.5 and distance 4.
    document.documentElement.attributes.let { for (i in 0 until it.length) element.setAttribute(it.item(i).nodeName, it.item(i).nodeValue) }
    val context = ParseContext(element)
    EdgeLabelModelSerializer().parse(context)
    // The parse leaves its result in the context; the cast fails the test if another model type
    // was built.
    val model = context.result as RotatingSliderLabelModel
    assertEquals(0.25, model.anchorRatioX)
    assertEquals(1.5, model.angle)
    // The attribute text 4 is read as the double 4.0.
    assertEquals(4.0, model.distance)

    val out = StringWriter()
    val event = SerializationEvent(model, XmlWriter(out))
    EdgeLabelModelSerializer().serialize(event)
    // isHandled shows the serializer took this model instead of leaving the event unhandled.
    assertTrue(event.isHandled)
    assertTrue(out.toString().contains("anchorRatioX=\"0.25\""), out.toString())

    val parameterOut = StringWriter()
    // A parameter built with segment 2 must be written with a segment attribute of 2.
    EdgeLabelModelSerializer().serialize(SerializationEvent(SliderLabelParameter(0.5, 2), XmlWriter(parameterOut)))
    assertTrue(parameterOut.toString().contains("segment=\"2\""), parameterOut.toString())
  }
}
