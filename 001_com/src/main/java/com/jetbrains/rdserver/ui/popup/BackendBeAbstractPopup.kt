package com.jetbrains.rdserver.ui.popup

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.jetbrains.rdserver.ui.popup.settings.BeListPopupContentProvider
import com.jetbrains.rdserver.ui.popup.settings.BePopupSettings
import java.awt.Window
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.JComponent
import javax.swing.SwingUtilities

// a popup shown on a client: its settings, and the provider of its content
class BackendBeAbstractPopup(val settings: BePopupSettings, private var contentProvider: BeListPopupContentProvider<*>) : JBPopup {
  /**
   * Ids start at 1 and are not reused within the process.
   */
  val id: Int = ids.incrementAndGet()
  private var visible = true

  init {
    // The popup is registered on creation, so getPopupWindow finds it until it is cancelled.
    popups[id] = this
  }

  fun setPopupContentProvider(provider: BeListPopupContentProvider<*>) {
    contentProvider = provider
  }

  fun getPopupContentProvider(): BeListPopupContentProvider<*> = contentProvider

  override fun getContent(): JComponent = contentProvider.component

  override fun isVisible(): Boolean = visible

  override fun cancel() {
    // Cancelling a second time does nothing, so listeners hear onClosed once.
    if (!visible) return
    visible = false
    // Null listeners are skipped. Listeners run before the popup leaves the registry.
    settings.getPopupListeners().forEach { it?.onClosed(LightweightWindowEvent(this)) }
    popups.remove(id)
  }

  override fun addListener(listener: JBPopupListener) {
    settings.getPopupListeners().add(listener)
  }

  override fun dispose() = cancel()

  companion object {
    private val ids = AtomicInteger()
    // Holds only popups that are not cancelled. A popup with the right id but another session's
    // settings gives null.
    private val popups = ConcurrentHashMap<Int, BackendBeAbstractPopup>()

    // flag holders: filtering by the items' names is on, and popups get their backend content provider
    fun isNamerFilteringEnabled(): Boolean = true

    fun isContentProviderSkipped(): Boolean = false

    // the window of the client's popup with the id
    fun getPopupWindow(id: Int, session: ClientAppSession): Window? =
      popups[id]?.takeIf { it.settings.session == session }?.let { SwingUtilities.getWindowAncestor(it.getContent()) }
  }
}
