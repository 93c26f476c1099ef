package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBar

// the status bar that a client's action sees: the client's project and editor
class BackendMockStatusBar(override val project: Project?, override val currentEditor: FileEditor?) : StatusBar {
  /**
   * Status text set by an action is only kept in this field.
   */
  override var info: String? = null
}
