/*
 * Holds a client popup's options as properties with private setters, which change only through the
 * matching set methods. Each value starts at a default: focus is requested, the cancel key is on,
 * and the popup closes on an outside click or window deactivation. Resizing, moving, modal mode
 * and closing when another window opens start off. The listener list is returned itself, not a
 * copy, so a popup's addListener changes it directly.
 */
package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.popup.JBPopup
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.util.Computable
import com.intellij.ui.ActiveComponent
import com.intellij.util.Processor
import java.awt.Component
import java.awt.Dimension
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent

// how a client shows a popup: its title, header and footer, size, and when it closes
class BePopupSettings(val session: ClientAppSession) {
  var title: String? = null; private set
  var adText: String? = null; private set
  var footer: JComponent? = null; private set
  var leftToolbarComponent: Component? = null; private set
  var rightToolbarComponent: ActiveComponent? = null; private set
  var pinCallback: Processor<in JBPopup>? = null; private set
  var requestFocus = true; private set
  /**
   * BeListPopupContentProvider.modifySettings turns this on for tree popups.
   */
  var resizable = false; private set
  var movable = false; private set
  var modal = false; private set
  var dimensionServiceKey: String? = null; private set
  var useKeyForXYLocation = false; private set
  var minimumSize: Dimension? = null; private set
  var cancelKeyEnabled = true; private set
  var cancelCallback: Computable<Boolean>? = null; private set
  var cancelOnClickOutside = true; private set
  var cancelOnWindowDeactivation = true; private set
  var cancelOnOtherWindowOpen = false; private set
  /**
   * As a CopyOnWriteArrayList, it lets listeners be added while a popup's cancel iterates over it;
   * entries may be null, and cancel skips them.
   */
  private val popupListeners = CopyOnWriteArrayList<JBPopupListener?>()

  fun setTitle(value: String?) { title = value }
  fun setAdText(value: String?) { adText = value }
  fun setFooter(value: JComponent?) { footer = value }
  fun setLeftToolbarComponent(value: Component?) { leftToolbarComponent = value }
  fun setRightToolbarComponent(value: ActiveComponent?) { rightToolbarComponent = value }
  fun setPinCallback(value: Processor<in JBPopup>?) { pinCallback = value }
  fun setRequestFocus(value: Boolean) { requestFocus = value }
  fun setResizable(value: Boolean) { resizable = value }
  fun setMovable(value: Boolean) { movable = value }
  fun setModal(value: Boolean) { modal = value }
  fun setDimensionServiceKey(value: String?) { dimensionServiceKey = value }
  fun setUseKeyForXYLocation(value: Boolean) { useKeyForXYLocation = value }
  fun setMinimumSize(value: Dimension?) { minimumSize = value }
  fun setCancelKeyEnabled(value: Boolean) { cancelKeyEnabled = value }
  fun setCancelCallback(value: Computable<Boolean>?) { cancelCallback = value }
  fun setCancelOnClickOutside(value: Boolean) { cancelOnClickOutside = value }
  fun setCancelOnWindowDeactivation(value: Boolean) { cancelOnWindowDeactivation = value }
  fun setCancelOnOtherWindowOpen(value: Boolean) { cancelOnOtherWindowOpen = value }

  fun getPopupListeners(): MutableList<JBPopupListener?> = popupListeners
}
