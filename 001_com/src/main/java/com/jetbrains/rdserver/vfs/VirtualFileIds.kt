package com.jetbrains.rdserver.vfs

import com.intellij.openapi.components.service
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

// the ids a client knows files under
internal class VirtualFileIds {
  private val ids = ConcurrentHashMap<VirtualFile, RdFileId>()
  private val next = AtomicInteger()

  /**
   * Ids start at 1 and are never reused; computeIfAbsent gives a file the same id on every later
   * call, even under concurrent calls.
   */
  fun bind(file: VirtualFile): RdFileId = ids.computeIfAbsent(file) { RdFileId(next.incrementAndGet()) }

  /**
   * Scans every bound file; null when no file holds this id.
   */
  fun file(id: RdFileId): VirtualFile? = ids.entries.firstOrNull { it.value == id }?.key

  companion object {
    fun getInstance(session: ClientAppSession): VirtualFileIds = session.service()
  }
}

// the id the client knows the file under, given on first use; null for a file that is gone
fun VirtualFile.bind(session: ClientAppSession): RdFileId? = if (isValid) VirtualFileIds.getInstance(session).bind(this) else null
