// Stand-in for the host IDE platform's console hyperlink helper.
package com.intellij.execution.impl

import com.intellij.openapi.editor.impl.DocumentImpl

object EditorHyperlinkSupport {
  // the line's text, with its line break when there is one and it is asked for
  @JvmStatic
  fun getLineText(document: DocumentImpl, lineNumber: Int, includeEol: Boolean): String {
    val end = document.getLineEndOffset(lineNumber)
    val withEol = includeEol && end < document.textLength
    return document.text.substring(document.getLineStartOffset(lineNumber), if (withEol) end + 1 else end)
  }
}
