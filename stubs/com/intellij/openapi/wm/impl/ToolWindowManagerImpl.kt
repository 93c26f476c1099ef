// Stand-in for the host IDE platform's tool-window manager and tool-window decorator.
package com.intellij.openapi.wm.impl

import com.intellij.openapi.wm.ToolWindowManager
import javax.swing.JPanel

abstract class ToolWindowManagerImpl : ToolWindowManager() {
  abstract fun activateToolWindow(id: String, runnable: Runnable?, autoFocusContents: Boolean)
}

// the panel around a tool window's content
open class InternalDecorator : JPanel()
