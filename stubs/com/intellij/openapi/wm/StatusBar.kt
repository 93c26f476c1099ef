// Stand-in for the host IDE platform's status bar: the project and editor it shows, and its info text.
package com.intellij.openapi.wm

import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.Project

interface StatusBar {
  val project: Project?
  val currentEditor: FileEditor?
  var info: String?
}
