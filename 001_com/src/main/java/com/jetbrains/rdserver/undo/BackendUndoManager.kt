package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.bind

// the host's undo manager, told when an undo or redo comes from a client
class BackendUndoManager : UndoManager() {
  /**
   * Volatile, so a value set on one thread is seen on others.
   */
  @Volatile
  var isFrontendRequestProcessing: Boolean = false

  @Volatile
  override var isUndoInProgress: Boolean = false

  @Volatile
  override var isRedoInProgress: Boolean = false

  // the id the client knows the document's file under
  fun getFileId(session: ClientAppSession, docRef: DocumentReference): RdFileId? =
    FileDocumentManager.getInstance().getFile(docRef.document)?.bind(session)
}

// opens a patch session on the client's engine and runs block in it
suspend fun withStartSessionCoroutine(session: ClientAppSession, name: String, block: (ClientAppSession) -> Unit) {
  // The engine's session starts before block runs. If starting throws, block does not run.
  getEngine(session).startSession(name)
  block(session)
}
