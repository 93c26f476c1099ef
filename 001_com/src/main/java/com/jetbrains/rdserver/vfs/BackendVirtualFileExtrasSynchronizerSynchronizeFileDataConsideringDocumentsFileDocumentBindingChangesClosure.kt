/*
 * Builds a binding listener for one tracked file that sends into the given producer scope, after
 * sending one signal itself so the collector computes the file's extras before any binding change.
 */
package com.jetbrains.rdserver.vfs

import com.intellij.openapi.fileEditor.impl.FileDocumentBindingListener
import com.intellij.openapi.vfs.VirtualFile
import kotlinx.coroutines.channels.ProducerScope

internal class BackendVirtualFileExtrasSynchronizerSynchronizeFileDataConsideringDocumentsFileDocumentBindingChangesClosure(
  private val virtualFile: VirtualFile
) : suspend (ProducerScope<Unit>) -> FileDocumentBindingListener {
  override suspend fun invoke(scope: ProducerScope<Unit>): FileDocumentBindingListener {
    // Emit once up front, then on every binding change of the file
    scope.trySend(Unit)
    return DocumentBindingChangeListener(virtualFile, scope)
  }
}
