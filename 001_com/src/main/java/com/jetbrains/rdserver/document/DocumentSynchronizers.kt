package com.jetbrains.rdserver.document

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.jetbrains.rd.ide.document.DocumentSynchronizer
import com.jetbrains.rd.ide.document.PatchEngineDocumentSynchronizer
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.VirtualFileIds

// the synchronizer of the document of the file the client knows under the id, or null when there is no such document
fun toSynchronizerOrNull(documentId: RdFileId, session: ClientAppSession): DocumentSynchronizer? {
  // Null when this session does not know the id.
  val file = VirtualFileIds.getInstance(session).file(documentId) ?: return null
  // Null when the file has no document, as for a directory or a binary file.
  val document = FileDocumentManager.getInstance().getDocument(file) ?: return null
  // Each call builds a new synchronizer bound to this session's engine.
  return PatchEngineDocumentSynchronizer(documentId, document, getEngine(session))
}
