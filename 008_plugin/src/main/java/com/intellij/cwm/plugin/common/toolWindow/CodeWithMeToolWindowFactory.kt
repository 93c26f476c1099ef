/*
 * Fills the collaboration tool window with a Swing list of user names. The list model follows the
 * user manager's map, adding a name when a user is registered and removing it when that user's
 * lifetime ends.
 */
package com.intellij.cwm.plugin.common.toolWindow

import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.RegisterToolWindowTask
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.ui.content.Content
import javax.swing.DefaultListModel
import javax.swing.JList

// the collaboration tool window: the session's users by name, as they come and go
class CodeWithMeToolWindowFactory : ToolWindowFactory {
  override fun createToolWindowContent(project: Project, toolWindow: ToolWindow) {
    val manager = UserManager.getInstance(project)
    val names = DefaultListModel<String>()
    // view calls the handler for each entry present now and each one added later, with a lifetime
    // that ends when the entry goes away or the service lifetime ends.
    manager.connectableUsers.view(manager.serviceLifetime) { userLifetime, entry ->
      names.addElement(entry.value.user.name)
      // Removal is by name, and removeElement drops only the first match, so two users with the
      // same name share list rows.
      userLifetime.onTermination { names.removeElement(entry.value.user.name) }
    }
    toolWindow.contentManager.addContent(Content(JList(names), null))
  }

  companion object {
    /**
     * Anchors the window on the right under the id CodeWithMe, with its own factory instance.
     */
    val toolWindowTask: RegisterToolWindowTask = RegisterToolWindowTask("CodeWithMe", ToolWindowAnchor.RIGHT, CodeWithMeToolWindowFactory())
  }
}
