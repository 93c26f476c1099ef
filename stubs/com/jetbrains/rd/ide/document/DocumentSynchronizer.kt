// Stand-in for the rd platform's document synchronizers: they send a document's text to the client through the patch engine.
package com.jetbrains.rd.ide.document

import com.intellij.openapi.editor.Document
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.RdTextItem
import com.jetbrains.rd.ide.requests.RdPatchEngine

interface DocumentSynchronizer {
  val document: Document
}

open class PatchEngineDocumentSynchronizer(val fileId: RdFileId, override val document: Document, private val engine: RdPatchEngine) : DocumentSynchronizer {
  fun sendInitialTextChange() = engine.currentChangeScope.pushChange(RdTextItem(fileId, document.text))
}
