// Stand-in for the host IDE platform's focus manager, and the logger of its focus requests.
package com.intellij.openapi.wm

import com.intellij.openapi.diagnostic.Logger
import java.awt.Component
import java.awt.KeyboardFocusManager
import java.awt.Window

class IdeFocusManager private constructor() {
  val focusOwner: Component? get() = KeyboardFocusManager.getCurrentKeyboardFocusManager().focusOwner

  val lastFocusedIdeWindow: Window? get() = KeyboardFocusManager.getCurrentKeyboardFocusManager().activeWindow

  fun requestDefaultFocus(forced: Boolean) {
    lastFocusedIdeWindow?.requestFocus()
  }

  companion object {
    private val instance = IdeFocusManager()

    @JvmStatic
    fun getGlobalInstance(): IdeFocusManager = instance
  }
}
