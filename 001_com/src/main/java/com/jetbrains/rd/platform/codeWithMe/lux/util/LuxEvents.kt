/*
 * Rebuilds AWT key, mouse, wheel, input-method and window events from the client's Lx models,
 * aimed at a given host component, so that they can be handled as host AWT events. Mouse events
 * take their id from the model's type, and a drag may borrow its button from an earlier event. The
 * file also has a reflection helper that sets a named field anywhere in an object's class
 * hierarchy.
 */
package com.jetbrains.rd.platform.codeWithMe.lux.util

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxMouseEvent
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxMouseEventType
import com.jetbrains.rd.ide.model.LxMouseWheelEvent
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.ide.model.LxWindowRef
import java.awt.Component
import java.awt.Window
import java.awt.event.InputMethodEvent
import java.awt.event.KeyEvent
import java.awt.event.MouseEvent
import java.awt.event.MouseWheelEvent
import java.awt.event.WindowEvent
import java.text.AttributedString

// the client's input as the host's AWT events, with the source they go to

fun fromLx(lxKeyEvent: LxKeyEvent, clientId: ClientId, eventSource: Component): KeyEvent =
  KeyEvent(eventSource, lxKeyEvent.id, lxKeyEvent.time, lxKeyEvent.modifiers, lxKeyEvent.keyCode, lxKeyEvent.keyChar)

// a drag carries the button of the press it started with
fun fromLx(lxEvent: LxMouseEventBase, clientId: ClientId, eventSource: Component, triggersContextMenu: Boolean, refEvent: MouseEvent?): MouseEvent =
  when (lxEvent) {
    is LxMouseEvent -> {
      // The when must cover every LxMouseEventType, so a type added to the model will not compile
      // here until it is mapped.
      val id = when (lxEvent.type) {
        LxMouseEventType.Pressed -> MouseEvent.MOUSE_PRESSED
        LxMouseEventType.Released -> MouseEvent.MOUSE_RELEASED
        LxMouseEventType.Clicked -> MouseEvent.MOUSE_CLICKED
        LxMouseEventType.Moved -> MouseEvent.MOUSE_MOVED
        LxMouseEventType.Dragged -> MouseEvent.MOUSE_DRAGGED
        LxMouseEventType.Entered -> MouseEvent.MOUSE_ENTERED
        LxMouseEventType.Exited -> MouseEvent.MOUSE_EXITED
      }
      // For example, after a right-button press passed as refEvent, a drag yields BUTTON3 whatever
      // button the drag model reports. Without refEvent, or for any other type, the model's own
      // button is used.
      val button = if (lxEvent.type == LxMouseEventType.Dragged && refEvent != null) refEvent.button else lxEvent.button
      MouseEvent(eventSource, id, lxEvent.time, lxEvent.modifiers, lxEvent.x, lxEvent.y, lxEvent.clickCount, triggersContextMenu, button)
    }
    is LxMouseWheelEvent -> MouseWheelEvent(eventSource, MouseEvent.MOUSE_WHEEL, lxEvent.time, lxEvent.modifiers, lxEvent.x, lxEvent.y, 0, false,
                                            MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, lxEvent.wheelRotation)
  }

/**
 * The text becomes one run without attributes; committedCharacterCount gives how many leading
 * characters are committed, and the rest is composed text. Caret and visible position are left
 * null.
 */
fun fromLx(lxEvent: LxInputMethodEvent, clientId: ClientId, eventSource: Component): InputMethodEvent =
  InputMethodEvent(eventSource, InputMethodEvent.INPUT_METHOD_TEXT_CHANGED, lxEvent.time, AttributedString(lxEvent.text).iterator,
                   lxEvent.committedCharacterCount, null, null)

// the window event, with the opposite window that the resolver finds for the client's reference
fun fromLx(lxEvent: LxWindowEvent, clientId: ClientId, eventSource: Window, resolveOpposite: (LxWindowRef?) -> Window?): WindowEvent =
  WindowEvent(eventSource, lxEvent.id, resolveOpposite(lxEvent.opposite))

// sets the object's field of the name, wherever in its class hierarchy it is declared
fun Any.setField(name: String, value: Any?) {
  // Walks from the object's class up through its superclasses and takes the first field with the
  // name, so a subclass field hides a same-named field above it; if no class matches,
  // NoSuchFieldException is thrown.
  val field = generateSequence<Class<*>>(javaClass) { it.superclass }.mapNotNull { type ->
    type.declaredFields.firstOrNull { it.name == name }
  }.firstOrNull() ?: throw NoSuchFieldException(name)
  // Needed to write private fields, and it may throw under module access rules.
  field.isAccessible = true
  // set throws IllegalArgumentException when the value does not fit the field's type.
  field.set(this, value)
}
