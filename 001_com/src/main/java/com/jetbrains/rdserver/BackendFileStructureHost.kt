/*
 * Tracks the file a client session last opened and sends that session's file-structure model a
 * structure for it. bindWithModel follows the model's tool-window visibility and restarts handling
 * on each change, cancelling the previous run; hiding the window sends an empty structure.
 * refreshFlow emits once at once and again on each edit of the selected file's document. The topic
 * subscription and the launched coroutine end with the service lifetime.
 */
package com.jetbrains.rdserver

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.event.DocumentEvent
import com.intellij.openapi.editor.event.DocumentListener
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.codeWithMe.model.FileStructureModel
import com.jetbrains.codeWithMe.model.StructureModel
import com.jetbrains.codeWithMe.model.fileStructureModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.fileEditors.GuestFileEditorManager
import com.jetbrains.rdserver.fileEditors.GuestFileEditorManagerListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// the editor a client has selected, by its file
data class SelectedEditor(val file: VirtualFile)

// what the structure of a selected editor is built from
class StructureViewData(val file: VirtualFile, val document: Document?)

// sends a client the structure of its selected editor while its structure tool window is shown;
// the selected editor is the one the client opened last
class BackendFileStructureHost(private val session: ClientProjectSession) : LifetimedService(), GuestFileEditorManagerListener {
  /**
   * Lazy, because the protocol getter throws when the session has no protocol yet; the session
   * only needs one by first use.
   */
  private val model: FileStructureModel by lazy { session.appSession.protocol.fileStructureModel }
  /**
   * Stays null until the client opens a file, and becomes null again once the selected file is
   * closed.
   */
  private val selectedEditor = MutableStateFlow<SelectedEditor?>(null)

  val selectedEditorFlow: StateFlow<SelectedEditor?> get() = selectedEditor

  // sends a change now and each time the selected file's code changes
  val refreshFlow: Flow<Unit> get() = callbackFlow {
    val listening = Disposer.newDisposable()
    // The listener goes on the document of the file selected when collection starts; with no
    // selection or no document, only the first emission is sent.
    selectedEditor.value?.let { FileDocumentManager.getInstance().getDocument(it.file) }?.addDocumentListener(object : DocumentListener {
      override fun documentChanged(event: DocumentEvent) {
        // trySend is used because documentChanged is not a coroutine; it fails without blocking
        // when the channel is full or closed.
        trySend(Unit)
      }
    }, listening)
    // The first emission lets a collector build the structure at once, without waiting for an
    // edit.
    send(Unit)
    // Disposing removes the document listener when the collector stops.
    awaitClose { Disposer.dispose(listening) }
  }

  init {
    // The topic subscription is disconnected when the service lifetime ends.
    serviceLifetime.onTermination(session.project.messageBus.subscribe(GuestFileEditorManagerListener.TOPIC, this))
    // The coroutine runs in the service's scope and is cancelled together with it.
    serviceLifetime.coroutineScope.launch { BackendFileStructureHostClosure(this@BackendFileStructureHost)(this) }
  }

  // follows the client's tool window: while it is shown, the structure follows the selected editor
  suspend fun bindWithModel() {
    // collectLatest cancels the handling started for the previous visibility value, so only the
    // latest state is being handled.
    callbackFlow {
      val lifetime = LifetimeDefinition()
      model.toolWindowVisible.advise(lifetime) { trySend(it) }
      // Terminating the lifetime unsubscribes from the visibility property once collection stops.
      awaitClose { lifetime.terminate() }
    }.collectLatest { visible -> ToolWindowStateCollector(this)(visible) }
  }

  override fun fileOpened(manager: GuestFileEditorManager, file: VirtualFile) {
    // Only events from this host's own session count, and the file opened last becomes the
    // selected one even if it was already open.
    if (manager.session == session) selectedEditor.value = SelectedEditor(file)
  }

  override fun fileClosed(manager: GuestFileEditorManager, file: VirtualFile) {
    // compareAndSet clears the selection only when the closed file is still the selected one,
    // since SelectedEditor compares by file; closing any other file leaves the selection alone.
    if (manager.session == session) selectedEditor.compareAndSet(SelectedEditor(file), null)
  }

  fun toolWindowStateChanged(visible: Boolean) {
    // Showing the window does nothing here; only hiding it sends an empty structure.
    if (!visible) sendStructureModelToFrontend(emptyStructureModel())
  }

  suspend fun editorChangeHandler() = BackendFileStructureHostClosure2x1x1(this)(selectedEditorFlow.value)

  fun sendStructureModelToFrontend(structure: StructureModel) = model.structure.set(structure)

  /**
   * A null file name and stamp 0 mark an empty structure.
   */
  fun emptyStructureModel(): StructureModel = StructureModel(null, 0)

  fun buildStructureViewData(editor: SelectedEditor): StructureViewData =
    StructureViewData(editor.file, FileDocumentManager.getInstance().getDocument(editor.file))

  fun updateStructureOnPsiChanged(data: StructureViewData, editor: SelectedEditor) =
    sendStructureModelToFrontend(StructureModel(editor.file.name, data.document?.modificationStamp ?: 0))

  companion object {
    val LOG: Logger = Logger.getInstance(BackendFileStructureHost::class.java)
  }
}
