// Stand-in for the host IDE platform's undo: undoable actions, the documents they touch, and each project's undo manager.
package com.intellij.openapi.command.undo

import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key

class DocumentReference(val document: Document)

interface UndoableAction {
  val affectedDocuments: Array<DocumentReference>?
  val isGlobal: Boolean
}

open class UndoManager {
  /**
   * Both flags stay false in this stub, while the platform's undo manager turns them true while an
   * undo or redo runs.
   */
  open val isUndoInProgress: Boolean get() = false
  open val isRedoInProgress: Boolean get() = false

  companion object {
    val KEY = Key.create<UndoManager>("UndoManager")

    @JvmStatic
    fun getInstance(project: Project): UndoManager =
      synchronized(project) { project.getUserData(KEY) ?: UndoManager().also { project.putUserData(KEY, it) } }
  }
}
