// Stand-in for the rd protocol's window-streaming models: a host window as the client draws it, and the client's input.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

data class LxPoint(val x: Int, val y: Int)

data class LxSize(val width: Int, val height: Int)

data class LxCursor(val type: Int)

// the screen a window is drawn on: its bounds and scale
data class LxGraphicsConfigurationModel(val x: Int, val y: Int, val width: Int, val height: Int, val scale: Double)

// which window an event is about
sealed class LxWindowRef
object LxIdeFrameRef : LxWindowRef()
object LxNonLuxWindowRef : LxWindowRef()
data class LxLuxWindowRef(val id: Int) : LxWindowRef()
data class LxPopupWindowRef(val id: Int) : LxWindowRef()

sealed class LxEvent
data class LxKeyEvent(val id: Int, val keyCode: Int, val keyChar: Char, val modifiers: Int, val time: Long) : LxEvent()
sealed class LxMouseEventBase : LxEvent() {
  abstract val x: Int
  abstract val y: Int
  abstract val modifiers: Int
  abstract val time: Long
}
enum class LxTextAntialiasing { Off, Gray, Lcd }

enum class LxMouseEventType { Pressed, Released, Clicked, Moved, Dragged, Entered, Exited }
data class LxMouseEvent(val type: LxMouseEventType, override val x: Int, override val y: Int, val button: Int, val clickCount: Int,
                        override val modifiers: Int, override val time: Long) : LxMouseEventBase()
data class LxMouseWheelEvent(override val x: Int, override val y: Int, val wheelRotation: Int, override val modifiers: Int, override val time: Long) : LxMouseEventBase()
data class LxInputMethodEvent(val text: String, val committedCharacterCount: Int, val selectPreviousCharacter: Boolean, val time: Long) : LxEvent()
data class LxWindowEvent(val id: Int, val opposite: LxWindowRef?) : LxEvent()

data class LxLocalComponentId(val id: Int)

// a component of a streamed window that the client shows as its own control, where it lies and whether it shows
sealed class LxLocalComponent(val location: String?) {
  val bounds: Property<LxRectangle> = Property(LxRectangle(0, 0, 0, 0))
  val visible: Property<Boolean> = Property(true)
}
data class LxLocalBeControl(val control: BeControl) : LxLocalComponent(null)

data class LxRectangle(val x: Int, val y: Int, val width: Int, val height: Int)

// who lays a streamed window out: the host or the client
enum class LuxLayoutSource { Backend, Frontend }

// a draw command of a streamed window; text is one kind
sealed class LxDrawCommand
data class LxDrawTextCommand(val text: String, val x: Int, val y: Int) : LxDrawCommand()

class LxDrawOperation(val command: LxDrawCommand)

// the draw operations the host sends for a window
class LxGraphics {
  val operations: Signal<LxDrawOperation> = Signal()
}

// a host window that the client draws
open class LxPanel(val location: String?, val rdid: Int = 0, val layoutSource: LuxLayoutSource = LuxLayoutSource.Backend) {
  val position: OptProperty<LxPoint> = OptProperty()
  val size: OptProperty<LxSize> = OptProperty()
  val minimumSize: OptProperty<LxSize> = OptProperty()
  val maximumSize: OptProperty<LxSize> = OptProperty()
  val preferredSize: OptProperty<LxSize> = OptProperty()
  val graphics: LxGraphics = LxGraphics()
  val visible: OptProperty<Boolean> = OptProperty()
  val cursor: OptProperty<LxCursor> = OptProperty()
  val graphicsConfiguration: OptProperty<LxGraphicsConfigurationModel> = OptProperty()
  val events: Signal<LxEvent> = Signal()
  val unprocessedKeyEvents: Signal<LxKeyEvent> = Signal()
  val requestRepaint: RdCall<Unit, Unit> = RdCall()
  val localComponents: ViewableMap<LxLocalComponentId, LxLocalComponent> = ViewableMap()
  val drawCommands: Property<Int> = Property(0)
}

// a streamed host window
class LxWindow(location: String?, rdid: Int = 0) : LxPanel(location, rdid)
