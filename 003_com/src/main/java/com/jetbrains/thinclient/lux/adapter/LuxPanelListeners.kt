package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import kotlinx.coroutines.CoroutineScope
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener

// tells the host of the panel's new size and place
class LuxPanelResizeListener(private val panel: LuxFrontendPanel) : ComponentAdapter() {
  override fun componentResized(e: ComponentEvent) {
    // A resize is reported even while the panel is hidden.
    panel.adapter?.updateSizeForModel()
  }

  override fun componentMoved(e: ComponentEvent) {
    // Moves of a panel that is not showing are not reported.
    if (panel.isShowing) panel.adapter?.updatePositionForModel()
  }
}

// tells the host of the panel's place once it is shown in a new parent, while the lifetime lasts
class LuxPanelParentListener(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) : HierarchyListener {
  override fun hierarchyChanged(e: HierarchyEvent) {
    // Only parent changes count, and nothing is sent once the lifetime has ended.
    if (lifetime.isAlive && e.changeFlags and HierarchyEvent.PARENT_CHANGED.toLong() != 0L && panel.isShowing) {
      panel.adapter?.updatePositionForModel()
    }
  }
}

// runs the action on the event dispatch thread
class LuxFrontendPanelAdapterLaunchOnEDTClosure(private val runnable: () -> Unit) : suspend (CoroutineScope) -> Unit {
  /**
   * Runs the action directly in the caller's coroutine; the scope is not used.
   */
  override suspend fun invoke(scope: CoroutineScope) = runnable()
}
