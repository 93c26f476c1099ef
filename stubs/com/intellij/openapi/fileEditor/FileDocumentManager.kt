// Stand-in for the host IDE platform's file documents: each file's document, saved back to the file.
package com.intellij.openapi.fileEditor

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.service
import com.intellij.openapi.fileEditor.impl.FileDocumentBindingListener
import com.intellij.openapi.editor.Document
import com.intellij.openapi.vfs.VirtualFile
import java.util.concurrent.ConcurrentHashMap

open class FileDocumentManager {
  private val documents = ConcurrentHashMap<VirtualFile, Document>()
  private val savedStamps = ConcurrentHashMap<Document, Long>()

  // the file's document; a new one is bound to the file and the binding listeners hear of it
  fun getDocument(file: VirtualFile): Document? {
    if (file.isDirectory) return null
    documents[file]?.let { return it }
    var created: Document? = null
    val document = documents.computeIfAbsent(file) {
      // The bytes are decoded with the default charset and kept as they are, unlike the platform,
      // which uses the file's charset and turns line separators into \n.
      Document(String(it.contentsToByteArray())).also { document -> savedStamps[document] = document.modificationStamp; created = document }
    }
    created?.let { ApplicationManager.getApplication().messageBus.syncPublisher(FileDocumentBindingListener.TOPIC).fileDocumentBindingChanged(it, null, file) }
    return document
  }

  fun getCachedDocument(file: VirtualFile): Document? = documents[file]

  fun getFile(document: Document): VirtualFile? = documents.entries.firstOrNull { it.value === document }?.key

  fun isDocumentUnsaved(document: Document): Boolean = savedStamps[document] != document.modificationStamp

  fun saveAllDocuments() {
    documents.forEach { (file, document) ->
      if (isDocumentUnsaved(document)) {
        file.setBinaryContent(document.text.toByteArray())
        savedStamps[document] = document.modificationStamp
      }
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): FileDocumentManager = service()
  }
}
