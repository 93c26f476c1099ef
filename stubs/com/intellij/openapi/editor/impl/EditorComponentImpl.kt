// Stand-in for the host IDE platform's editor component and editor implementation.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import javax.swing.JComponent

class EditorImpl(document: Document, project: Project?) : Editor(document, project) {
  val contentComponent: EditorComponentImpl = EditorComponentImpl(this)
}

class EditorComponentImpl(val editor: EditorImpl) : JComponent()
