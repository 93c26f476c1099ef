// Stand-in for the host IDE platform's editor implementation: its component, caret, selection and scroll pane.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.project.Project
import javax.swing.JComponent
import javax.swing.JScrollPane

class EditorImpl(document: Document, project: Project?, val editorKind: EditorKind = EditorKind.MAIN_EDITOR) : Editor(document, project) {
  inner class CaretModel {
    val offset: Int get() = caretOffset
  }

  // the selected range of the text, or null
  class SelectionModel {
    var selection: IntRange? = null
      private set

    fun setSelection(start: Int, end: Int) {
      selection = start until end
    }
  }

  val contentComponent: EditorComponentImpl = EditorComponentImpl(this)
  /**
   * In this stub this is the content component itself, while in the platform it is the outer panel
   * that holds the scroll pane.
   */
  val component: JComponent get() = contentComponent
  val scrollPane: JScrollPane = JScrollPane(contentComponent)
  val caretModel = CaretModel()
  val selectionModel = SelectionModel()

  @Volatile
  var isPaintingSuppressed: Boolean = false
    private set

  fun suppressPainting(suppress: Boolean) {
    isPaintingSuppressed = suppress
  }
}

class EditorComponentImpl(val editor: EditorImpl) : JComponent()
