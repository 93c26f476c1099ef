/*
 * At project startup, registers the Code With Me tool window only in guest frontend processes and
 * hides it at once; other processes return without touching the tool window manager.
 */
package com.intellij.cwm.frontend.toolwindow

import com.intellij.cwm.plugin.common.toolWindow.CodeWithMeToolWindowFactory
import com.intellij.openapi.application.EDT
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.platform.frontend.split.FrontendProcessInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThinClientCodeWithMeToolWindowStartupActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    // The tool window is registered (hidden) only in guest processes
    if (!FrontendProcessInfo.isGuest) {
      return
    }

    // ToolWindowManager calls are made on the event dispatch thread, so this block switches there
    // and the activity suspends until registration and hiding finish.
    withContext(Dispatchers.EDT) {
      val toolWindowManager = ToolWindowManager.getInstance(project)
      toolWindowManager.registerToolWindow(CodeWithMeToolWindowFactory.toolWindowTask).hide()
    }
  }
}
