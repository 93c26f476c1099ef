@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.rdserver.lux.util

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.openapi.wm.impl.FocusManagerImpl
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.platform.impl.toolkit.IdeToolkit
import com.intellij.util.application
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxIdeFrameRef
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLuxWindowRef
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxNonLuxWindowRef
import com.jetbrains.rd.ide.model.LxPopupWindowRef
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.platform.codeWithMe.lux.util.fromLx
import com.jetbrains.rdserver.lux.awt.peer.LuxWindowPeer
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull
import java.awt.AWTEvent
import java.awt.Window
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent
import javax.swing.text.JTextComponent
import sun.awt.AWTAccessor

internal object UnattendedHostEventHelper {
  private val logger = Logger.getInstance(UnattendedHostEventHelper::class.java)

  private val hostService: LuxHostService
    get() = LuxHostService.getInstance()

  fun convertAndDispatchLxEvent(session: ClientAppSession, lxEvent: LxEvent, target: Window, refEvent: MouseEvent? = null): AWTEvent? {
    val event = convertLxEvent(clientId = session.clientId, e = lxEvent, target = target, refEvent = refEvent) ?: return null

    if (logger.isTraceEnabled) {
      logger.trace("LX event: $lxEvent, swing event: $event")
    }

    if (event is WindowEvent) {
      if (FocusManagerImpl.FOCUS_REQUESTS_LOG.isDebugEnabled) {
        FocusManagerImpl.FOCUS_REQUESTS_LOG.debug("LX window event: $event", null)
      }

      // We cannot pass WindowEvent.WINDOW_GAINED_FOCUS and/or WindowEvent.WINDOW_LOST_FOCUS events
      // directly to root peer, they are accepted asynchronously and it may lead to weird state where
      // left peer is still in focus but native window receives the focus. And then each MouseEvent is sent
      // to the native window but left peer sets it's 'inFocus' flag to false and consume them (see KeyboardFocusManagerPeerImpl).
      // In this case KeyboardFocusManagerPeerImpl sends WINDOW_LOST_FOCUS event overriding real focused window with null,
      // but right window is still in focus.
      // Actually we don't need to pass focus events directly to peer since it will receive native focus change event
      // anyway and will set the focused window correctly. But we still need to report focused window change to KeyboardFocusManager
      // right from here as events sent via invokeLater.
      // So instead of passing local peer events from client, we just report the focus change events as usual.
      // In case the Registry key below is set to 'true', old logic is used.
      if (!Registry.`is`("rd.session.root.peer.focus.event")) {
        when (event.id) {
          WindowEvent.WINDOW_GAINED_FOCUS ->
            IdeToolkit.getInstance().keyboardFocusManagerPeer.setCurrentFocusedWindow(event.window)
          WindowEvent.WINDOW_LOST_FOCUS ->
            IdeToolkit.getInstance().keyboardFocusManagerPeer.setCurrentFocusedWindow(null)
        }
      }
    }
    else if (event is MouseEvent) {
      IdeMouseInfoPeer.processMouseEvent(event, target)
      if (event.id == MouseEvent.MOUSE_EXITED) {
        // updateCursorImmediately asks Cursor peer, but, in fact, luxPeer.cursor is re-assigned before updateCursorImmediately by cursorSetOnPeer
        // so we do not need to re-set root peer Cursor - it is updated properly
        val peer = AWTAccessor.getComponentAccessor().getPeer(target) as LuxWindowPeer
        peer.updateCursorImmediately()
      }
    }
    // Move cursor back 1 symbol after committing
    else if (lxEvent is LxInputMethodEvent && lxEvent.selectPreviousCharacter) {
      selectPreviousCharacter(event.source)
    }

    IdeEventQueue.getInstance().dispatchEvent(event)
    return event
  }

  private fun selectPreviousCharacter(editorComponent: Any?) {
    if (editorComponent is EditorComponentImpl) {
      val editor: EditorImpl = editorComponent.editor
      val caretModel = editor.caretModel
      val dot = caretModel.offset
      if (dot <= 0) {
        return
      }

      val selectionModel = editor.selectionModel
      selectionModel.setSelection(dot - 1, dot)
    }
    else if (editorComponent is JTextComponent) {
      val dot = editorComponent.caret.dot
      if (dot > 0) {
        editorComponent.select(dot - 1, dot)
      }
    }
  }

  /**
   * [target] - It's a root swing peer
   */
  private fun convertLxEvent(clientId: ClientId, e: LxEvent, target: Window, refEvent: MouseEvent?): AWTEvent? {
    return when(e) {
      is LxKeyEvent -> fromLx(lxKeyEvent = e, clientId = clientId, eventSource = target)
      is LxMouseEventBase -> fromLx(lxEvent = e, clientId = clientId, eventSource = target, triggersContextMenu = false, refEvent = refEvent)
      // todo: should this be forwarded to ChildPeers?
      is LxInputMethodEvent -> fromLx(lxEvent = e, clientId = clientId, eventSource = target)
      is LxWindowEvent -> fromLx(lxEvent = e, clientId = clientId, eventSource = target) lambda@ {
        if (it == null) return@lambda null

        return@lambda when (it) {
          is LxIdeFrameRef, is LxNonLuxWindowRef -> IdeFocusManager.getGlobalInstance().lastFocusedIdeWindow
          is LxLuxWindowRef -> hostService.getAdapter(it.id)?.window
          is LxPopupWindowRef -> {
            val window = getControllerSessionOrNull(application)?.let { session ->
              BackendBeAbstractPopup.getPopupWindow(it.id, session)
            }
            if (window != null) {
              return@lambda window
            }

            logger.warn("No popup window found for ${it.id}")
            return@lambda window
          }

          else -> throw IllegalStateException("Unknown LxWindowRef type: $it")
        }
      }

      else -> throw IllegalStateException("Unsupported LxEvent: $e")
    }
  }
}
