// Stand-in for the host IDE platform's AWT toolkit pieces: graphics configurations, focus and mouse peers.
package com.intellij.platform.impl.toolkit

import java.awt.Component
import java.awt.GraphicsConfiguration
import java.awt.GraphicsEnvironment

import java.awt.Rectangle
import java.awt.Window
import java.awt.event.FocusEvent
import java.awt.event.MouseEvent

class IdeGraphicsEnvironment private constructor() {
  // the configuration of the screen that holds the rectangle; none without screens
  fun findGraphicsConfigurationFor(rectangle: Rectangle): GraphicsConfiguration? {
    if (GraphicsEnvironment.isHeadless()) return null
    return GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map { it.defaultConfiguration }
      .firstOrNull { it.bounds.intersects(rectangle) }
  }

  companion object {
    private val instance = IdeGraphicsEnvironment()

    @JvmStatic
    fun getInstance(): IdeGraphicsEnvironment = instance
  }
}

object IdeKeyboardFocusManagerPeer {
  // moves the focus to the child of the window
  @JvmStatic
  fun deliverFocus(oldFocusOwner: Component?, lightweightChild: Component, window: Window, temporary: Boolean,
                   focusedWindowChangeAllowed: Boolean, time: Long, cause: FocusEvent.Cause): Boolean =
    lightweightChild.requestFocusInWindow(cause)
}

object IdeMouseInfoPeer {
  @Volatile
  @JvmStatic
  var componentUnderCursor: Component? = null

  @JvmStatic
  fun processMouseEvent(event: MouseEvent, target: Window) {
    componentUnderCursor = if (event.id == MouseEvent.MOUSE_EXITED) null else event.component
  }
}

class IdeToolkit private constructor() {
  class KeyboardFocusManagerPeer {
    @Volatile
    var currentFocusedWindow: Window? = null
      private set

    fun setCurrentFocusedWindow(window: Window?) {
      currentFocusedWindow = window
    }
  }

  val keyboardFocusManagerPeer = KeyboardFocusManagerPeer()

  companion object {
    private val instance = IdeToolkit()

    @JvmStatic
    fun getInstance(): IdeToolkit = instance
  }
}

