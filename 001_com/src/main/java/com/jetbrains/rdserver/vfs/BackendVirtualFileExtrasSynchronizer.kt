/*
 * Keeps a shared model, keyed by file URL, up to date with whether a file has a loaded document
 * and whether that document is unsaved. Two callbackFlows turn message-bus events about document
 * bindings and sync state into Unit signals. Each signal in the merged stream triggers a fresh
 * read of the state, which is then written to the model.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Document
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.impl.FileDocumentBindingListener
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.VirtualFileExtras
import com.jetbrains.codeWithMe.model.VirtualFileExtrasModel
import com.jetbrains.rdserver.document.BackendDocumentHostListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private val logger = Logger.getInstance(BackendVirtualFileExtrasSynchronizer::class.java)

/**
 * Starts collecting in a new coroutine of the scope and returns at once, so the caller never
 * waits; collection lasts until the scope is cancelled.
 */
private fun <T> Flow<T>.collectLatestIn(scope: CoroutineScope, action: suspend (T) -> Unit) {
  scope.launch { collectLatest(action) }
}

// keeps a client's extras of files up to date: whether a file has a document, and whether that is unsaved
class BackendVirtualFileExtrasSynchronizer(private val scope: CoroutineScope, private val model: VirtualFileExtrasModel) {
  // follows the file's document binding and the sync state of its document while the scope lives
  fun synchronizeFileDataConsideringDocuments(file: VirtualFile) {
    val bus = ApplicationManager.getApplication().messageBus
    // The binding closure sends one signal as soon as it is called, which gives the model its
    // first value before any event arrives.
    val bindingChanges = callbackFlow {
      val unsubscribe = bus.subscribe(FileDocumentBindingListener.TOPIC,
                                      BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsFileDocumentBindingChangesClosure(file)(this))
      // awaitClose keeps the producer open until collection stops, then runs the subscription's
      // returned value as cleanup.
      awaitClose(unsubscribe)
    }
    val syncStateChanges = callbackFlow {
      val unsubscribe = bus.subscribe(BackendDocumentHostListener.TOPIC,
                                      BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsDocumentSyncStateChangesClosure(file)(this))
      awaitClose(unsubscribe)
    }
    // Signals carry no data, so each run rereads the state; collectLatest drops an unfinished run
    // when a newer signal comes.
    merge(bindingChanges, syncStateChanges).collectLatestIn(scope) {
      val document = FileDocumentManager.getInstance().getCachedDocument(file)
      // A file with no cached document gives (false, false), and the unsaved check runs only when
      // a document exists; an edited, unsaved document gives (true, true).
      val extras = VirtualFileExtras(document != null, document != null && FileDocumentManager.getInstance().isDocumentUnsaved(document))
      logger.debug("${file.url}: $extras")
      model.fileExtras[file.url] = extras
    }
  }
}

// sends a change when the sync state of the file's document changes
internal class BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsDocumentSyncStateChangesClosure1x1(
  private val virtualFile: VirtualFile,
  private val scope: ProducerScope<Unit>,
) : BackendDocumentHostListener {
  override fun documentSyncStateChanged(document: Document) {
    // Events for other documents are ignored, and trySend never suspends, so the listener returns
    // at once.
    if (FileDocumentManager.getInstance().getFile(document) == virtualFile) scope.trySend(Unit)
  }
}
