// Stand-in for the host IDE platform's window manager: no frames are shown here, but each open project keeps its status bar.
package com.intellij.openapi.wm

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key

open class WindowManager {
  private class ProjectStatusBar(override val project: Project) : StatusBar {
    override val currentEditor: FileEditor? get() = null
    override var info: String? = null
  }

  // the status bar of an open project; a project that is not open has none
  fun getStatusBar(project: Project): StatusBar? {
    if (project !in ProjectManager.getInstance().openProjects) return null
    return project.getUserData(STATUS_BAR) ?: ProjectStatusBar(project).also { project.putUserData(STATUS_BAR, it) }
  }

  companion object {
    private val STATUS_BAR = Key.create<StatusBar>("wm.statusBar")

    @JvmStatic
    fun getInstance(): WindowManager = com.intellij.openapi.components.service<WindowManager>()
  }
}
