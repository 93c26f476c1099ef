// Stand-in for the host IDE platform's editor: a document shown in a project.
package com.intellij.openapi.editor

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolderBase

data class VisualPosition(val line: Int, val column: Int)

data class LogicalPosition(val line: Int, val column: Int, val leansForward: Boolean = false)

open class Editor(val document: Document, val project: Project?) : UserDataHolderBase() {
  @Volatile
  var caretOffset: Int = 0

  @Volatile
  var isDisposed: Boolean = false

  // without folding, a visual position is the logical one
  fun visualToLogicalPosition(position: VisualPosition): LogicalPosition = LogicalPosition(position.line, position.column)

  // the position under a point, in lines of 16 and columns of 8 pixels
  fun xyToLogicalPosition(point: java.awt.Point): LogicalPosition = LogicalPosition(point.y / 16, point.x / 8)
}

enum class EditorKind { UNTYPED, MAIN_EDITOR, CONSOLE, PREVIEW, DIFF }
