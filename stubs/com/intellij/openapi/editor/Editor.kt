// Stand-in for the host IDE platform's editor: a document shown in a project.
package com.intellij.openapi.editor

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolderBase

open class Editor(val document: Document, val project: Project?) : UserDataHolderBase() {
  @Volatile
  var caretOffset: Int = 0
}
