package com.jetbrains.rdserver.document

import com.intellij.openapi.editor.Document
import com.intellij.util.messages.Topic

// hears when a document's text is no longer the same on the host and its clients, or is again
interface BackendDocumentHostListener {
  /**
   * Called on each change of the sync state, in either direction.
   */
  fun documentSyncStateChanged(document: Document)

  companion object {
    @JvmField
    val TOPIC: Topic<BackendDocumentHostListener> = Topic(BackendDocumentHostListener::class.java)
  }
}
