package com.jetbrains.rdserver.lux.adapter

import java.awt.Component
import java.awt.KeyboardFocusManager
import java.awt.Point
import java.awt.Window
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.util.function.Consumer
import javax.swing.SwingUtilities

// keeps where the focused component of the adapter's window takes input: its lower left corner in the window
internal class LuxComponentAdapterTrackInputLocationClosure(private val adapter: LuxComponentAdapter) : Consumer<Component?> {
  /**
   * Volatile so that a reader on another thread sees the latest location.
   */
  @Volatile
  var inputLocation: Point? = null
    private set

  override fun accept(component: Component?) {
    // (0, height) is the component's lower left corner. For example, a 20-pixel-high field at y
    // 100 in the window gives y 120.
    inputLocation = component?.let { SwingUtilities.convertPoint(it, 0, it.height, adapter.window) }
  }
}

// hands the listener the focus owner while it is in the window, and null when it leaves it
internal class LuxComponentAdapterTrackFocusedComponentInWindowKfmListenerClosure(
  private val kfm: KeyboardFocusManager,
  private val window: Window,
  private val listener: Consumer<Component?>,
) : PropertyChangeListener {
  override fun propertyChange(event: PropertyChangeEvent) {
    // Other property changes are ignored. The owner is read from the manager, not from the event.
    if (event.propertyName != "focusOwner") return
    val owner = kfm.focusOwner
    // An owner in another window gives null, which clears the location.
    listener.accept(owner?.takeIf { SwingUtilities.getWindowAncestor(it) == window || it == window })
  }
}
