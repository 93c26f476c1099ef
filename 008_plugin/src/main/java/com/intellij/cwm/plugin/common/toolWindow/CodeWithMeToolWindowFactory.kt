package com.intellij.cwm.plugin.common.toolWindow

import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.RegisterToolWindowTask
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.ui.content.Content
import javax.swing.JList

// the collaboration tool window: the session's users by name
class CodeWithMeToolWindowFactory : ToolWindowFactory {
  override fun createToolWindowContent(project: Project, toolWindow: ToolWindow) {
    val names = UserManager.getInstance(project).connectableUsers.values.map { it.user.name }.toTypedArray()
    toolWindow.contentManager.addContent(Content(JList(names), null))
  }

  companion object {
    val toolWindowTask: RegisterToolWindowTask = RegisterToolWindowTask("CodeWithMe", ToolWindowAnchor.RIGHT, CodeWithMeToolWindowFactory())
  }
}
