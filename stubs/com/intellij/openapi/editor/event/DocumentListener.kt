// Stand-in for the host IDE platform's document listeners: each is told of every change of the document.
package com.intellij.openapi.editor.event

import com.intellij.openapi.editor.Document

interface DocumentListener {
  fun documentChanged(event: DocumentEvent)
}

class DocumentEvent(val document: Document)
