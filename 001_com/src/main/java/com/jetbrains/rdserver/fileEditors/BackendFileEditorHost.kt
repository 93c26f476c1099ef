package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.components.service
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditor
import com.jetbrains.rd.ide.model.RdFileEditorId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

// the file editors a client has open in a project, by the ids the client knows them under
class BackendFileEditorHost {
  private val editors = ConcurrentHashMap<RdFileEditorId, FileEditor>()
  private val nextId = AtomicInteger()

  /**
   * Ids start at 1 and are not reused after unregister.
   */
  fun register(editor: FileEditor): RdFileEditorId = RdFileEditorId(nextId.incrementAndGet()).also { editors[it] = editor }

  fun unregister(id: RdFileEditorId) {
    editors.remove(id)
  }

  fun getEditor(id: RdFileEditorId): FileEditor? = editors[id]

  companion object {
    /**
     * Taken from the app session, so all of a client's project sessions share one registry and one
     * counter.
     */
    fun getInstance(session: ClientProjectSession): BackendFileEditorHost = session.appSession.service()
  }
}
