/*
 * Gathers the project's files that a batch of file-system events touches. After the change is
 * applied, it emits each file's URL with its current language id on a shared flow that readers
 * collect.
 */
package com.intellij.platform.backend.split.lang

import com.intellij.lang.LanguageUtil
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.AsyncFileListener
import com.intellij.openapi.vfs.newvfs.events.VFileEvent
import com.intellij.platform.split.lang.FileLanguageUpdate
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

// hears of changed files of the project and passes on their languages once the change is applied
internal class LanguageSubstitutionAsyncFileListener(private val project: Project) : AsyncFileListener {
  /**
   * Holds up to 1024 updates that no reader has taken yet; when the buffer is full the oldest is
   * dropped, so tryEmit always succeeds without suspending.
   */
  private val updates = MutableSharedFlow<FileLanguageUpdate>(extraBufferCapacity = 1024, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  val flow: SharedFlow<FileLanguageUpdate> get() = updates

  override fun prepareChange(events: List<VFileEvent>): AsyncFileListener.ChangeApplier? {
    val base = project.basePath ?: return null
    val files = events.map { it.file }.filter { it.path.startsWith(base) }
    if (files.isEmpty()) return null
    return object : AsyncFileListener.ChangeApplier {
      override fun afterVfsChange() {
        // The language is read after the change is applied, and a null id means no language was
        // found for the file.
        files.forEach { updates.tryEmit(FileLanguageUpdate(it.url, LanguageUtil.getFileLanguage(it)?.id)) }
      }
    }
  }
}
