// Stand-in for the host IDE platform's document implementation: text split into lines.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document

/**
 * acceptSlashR is ignored in this stub, while the platform rejects '\r' in the text when it is
 * false.
 */
class DocumentImpl(text: CharSequence, acceptSlashR: Boolean) : Document(text.toString()) {
  private var readOnly = false

  fun setReadOnly(value: Boolean) {
    readOnly = value
  }

  private val lineStarts: List<Int> get() = listOf(0) + text.indices.filter { text[it] == '\n' }.map { it + 1 }

  val lineCount: Int get() = lineStarts.size

  fun getLineStartOffset(line: Int): Int = lineStarts[line]

  fun getLineEndOffset(line: Int): Int = if (line + 1 < lineCount) lineStarts[line + 1] - 1 else text.length
}
