// Stand-in for the host IDE platform's tool-window kinds and the project's tool-window manager.
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project

enum class ToolWindowAnchor { TOP, LEFT, BOTTOM, RIGHT }

enum class ToolWindowType { DOCKED, FLOATING, SLIDING, WINDOWED }

enum class ToolWindowContentUiType { TABBED, COMBO }

// what a tool window registered at run time is: its id, side and content
class RegisterToolWindowTask(val id: String, val anchor: ToolWindowAnchor, val contentFactory: ToolWindowFactory?)

abstract class ToolWindowManager {
  abstract fun isActiveToolWindow(id: String): Boolean
  abstract fun showToolWindow(id: String)
  abstract fun hideToolWindow(id: String, hideSide: Boolean)
  abstract fun unregisterToolWindow(id: String)
  abstract val toolWindowIds: Array<String>
  abstract fun getToolWindow(id: String): ToolWindow?
  abstract fun registerToolWindow(task: RegisterToolWindowTask): ToolWindow

  companion object {
    // the project's tool-window manager, as the plug-in descriptor names it
    @JvmStatic
    fun getInstance(project: Project): ToolWindowManager = project.getService(ToolWindowManager::class.java)
  }
}
