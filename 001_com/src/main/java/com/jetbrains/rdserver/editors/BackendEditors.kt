/*
 * Registers a client's editors under text-control ids and keeps one synchronizer per id, which
 * pushes caret state to the client. The id is also stored in the editor's user data.
 * textControlIdForSession uses it to check that an editor's id belongs to this session and maps
 * back to that same editor.
 */
package com.jetbrains.rdserver.editors

import com.intellij.openapi.components.service
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.RdCaretItem
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.bind
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

private val TEXT_CONTROL_ID = Key.create<TextControlId>("rdserver.textControlId")

// the id a client knows the editor under, once the editor is registered
fun Editor.getTextControlId(): TextControlId? = getUserData(TEXT_CONTROL_ID)

// sends an editor's state to the client that shows it
class EditorSynchronizer(val editor: Editor, val id: TextControlId, private val session: ClientAppSession) {
  // Pushes the caret offset as a change into the engine's current change scope.
  fun sendInitialCaretState() = getEngine(session).currentChangeScope.pushChange(RdCaretItem(id, editor.caretOffset))
}

// the editors a client shows, by their text-control ids
class BackendEditorHost(private val session: ClientAppSession) {
  private val synchronizers = ConcurrentHashMap<TextControlId, EditorSynchronizer>()
  private val ids = AtomicInteger()

  fun register(editor: Editor): TextControlId? {
    // An editor whose document has no file returns null and is not registered.
    val fileId = FileDocumentManager.getInstance().getFile(editor.document)?.bind(session) ?: return null
    // The number comes from a per-host counter, so ids are unique within one session's host; the
    // first editor gets 1.
    val id = TextControlId(fileId, ids.incrementAndGet())
    editor.putUserData(TEXT_CONTROL_ID, id)
    synchronizers[id] = EditorSynchronizer(editor, id, session)
    return id
  }

  fun tryGetSynchronizer(id: TextControlId): EditorSynchronizer? = synchronizers[id]

  companion object {
    fun getInstance(session: ClientAppSession): BackendEditorHost = session.service()

    /**
     * Returns null when the id belongs to another session, or when this host maps it to a
     * different editor object. The check uses identity, not equality.
     */
    fun textControlIdForSession(editor: Editor, session: ClientAppSession): TextControlId? =
      editor.getTextControlId()?.takeIf { getInstance(session).tryGetSynchronizer(it)?.editor === editor }
  }
}
