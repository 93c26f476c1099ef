/*
 * Tracks the files a guest opens in a project. Each file gets an EditorComposite built from its
 * providers' editors, and those editors are registered with BackendFileEditorHost so the client
 * can refer to them by id. openFile runs closures in its own coroutine scope: it gets a publisher,
 * builds the composite, registers editor ids and schedules a close. closeFile undoes these steps,
 * so the two file-keyed maps change together.
 */
package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditorComposite
import com.intellij.openapi.fileEditor.FileEditorProvider
import com.intellij.openapi.fileEditor.ex.FileEditorManagerEx
import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.fileEditor.impl.FileEditorOpenOptions
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.util.messages.Topic
import com.jetbrains.rd.ide.model.RdFileEditorId
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope

/**
 * Listeners on the project's message bus hear a guest manager open or close a file.
 */
interface GuestFileEditorManagerListener {
  fun fileOpened(manager: GuestFileEditorManager, file: VirtualFile)
  fun fileClosed(manager: GuestFileEditorManager, file: VirtualFile)

  companion object {
    @JvmField
    val TOPIC: Topic<GuestFileEditorManagerListener> = Topic(GuestFileEditorManagerListener::class.java)
  }
}

// the files a guest has open in a project, each in the editors its providers make
class GuestFileEditorManager(val session: ClientProjectSession) {
  private val project: Project get() = session.project
  /**
   * One composite per open file, shared by openImpl's reuse check and closeFile.
   */
  private val composites = ConcurrentHashMap<VirtualFile, EditorComposite>()
  /**
   * The editor ids registered for each file, which closeFile unregisters from the client's host.
   */
  private val editorIds = ConcurrentHashMap<VirtualFile, List<RdFileEditorId>>()

  // opens the file, registers its editors for the client, and closes it again when no provider took it
  suspend fun openFile(file: VirtualFile, options: FileEditorOpenOptions, isRequestedFromFrontend: Boolean): FileEditorComposite = coroutineScope {
    val publisher = GuestFileEditorManagerOpenFileAsyncPublisherDeferredClosure(project)(this)
    val providers = FileEditorProvider.getProviders(project, file)
    val composite = GuestFileEditorManagerOpenFileAsyncCompositeClosure(
      this@GuestFileEditorManager, file, options, publisher, project, FileEditorManagerEx.getInstanceEx(project), providers, isRequestedFromFrontend,
    )(this)
    val registered = GuestFileEditorManagerRegisterCompositeAsyncModelClosure2(file)()
    // When no composite is stored under the returned file, no ids are registered and the list is
    // empty.
    val ids = composites[registered]?.allEditors?.map { BackendFileEditorHost.getInstance(session).register(it) }.orEmpty()
    // merge appends to ids already stored for the file, so opening it again keeps the earlier
    // ones; for example, [1] then [2] gives [1, 2].
    editorIds.merge(registered, ids) { old, new -> old + new }
    // The cast throws ClassCastException if the composite built above is not an EditorComposite.
    GuestFileEditorManagerScheduleCloseIfEmptyClosure1x1(composite as EditorComposite, this@GuestFileEditorManager)(this)
    composite
  }

  suspend fun openImpl(
    file: VirtualFile,
    options: FileEditorOpenOptions,
    publisher: GuestFileEditorManagerListener,
    project: Project,
    sharedFileEditorManager: FileEditorManagerEx,
    providers: List<FileEditorProvider>,
    isRequestedFromFrontend: Boolean,
  ): FileEditorComposite {
    // With reuseOpen, an already open file returns its existing composite and nothing is
    // published.
    if (options.reuseOpen) composites[file]?.let { return it }
    // Each provider creates one editor, paired with the provider that made it.
    val composite = EditorComposite(file, providers.map { it.createEditor(project, file) to it })
    // Stored before publishing, so fileOpened listeners can already find the composite.
    composites[file] = composite
    publisher.fileOpened(this, file)
    return composite
  }

  // closes the file of a composite the client no longer shows
  suspend fun closeComposite(composite: FileEditorComposite) = coroutineScope { GuestFileEditorManagerPostProcessClosure2(this@GuestFileEditorManager, composite)(this) }

  // closes the file and unregisters its editors
  fun closeFile(file: VirtualFile, closeAllCopies: Boolean) {
    // An unknown file returns at once, so a second close does nothing.
    val composite = composites.remove(file) ?: return
    editorIds.remove(file)?.forEach { BackendFileEditorHost.getInstance(session).unregister(it) }
    project.messageBus.syncPublisher(GuestFileEditorManagerListener.TOPIC).fileClosed(this, file)
    // Disposed last, after listeners were told, so they still see a live composite.
    Disposer.dispose(composite)
  }
}
