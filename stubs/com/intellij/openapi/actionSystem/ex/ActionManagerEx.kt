// Stand-in for the host IDE platform's action manager with callbacks around a performed action.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent

class AnActionResult(val isPerformed: Boolean)

open class ActionManagerEx : ActionManager() {
  // runs the action; a failed run is not performed
  fun performWithActionCallbacks(action: AnAction, event: AnActionEvent, runnable: Runnable): AnActionResult =
    AnActionResult(runCatching { runnable.run() }.isSuccess)
}

// how an action button paints: a plain look with no background
open class ActionButtonLook {
  /**
   * Paints nothing, where the platform look paints the button's background for its state.
   */
  open fun paintBackground(g: java.awt.Graphics, component: javax.swing.JComponent) {
  }

  open fun updateUI() {
  }

  companion object {
    @JvmField
    val SYSTEM_LOOK: ActionButtonLook = ActionButtonLook()
  }
}
