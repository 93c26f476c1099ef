package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import java.util.concurrent.ConcurrentHashMap

// what a client knows of a file beside its text: whether it has a document, and whether that is unsaved
data class VirtualFileExtras(val hasDocument: Boolean, val unsaved: Boolean)

class VirtualFileExtrasModel {
  /**
   * Concurrent, so clients can read and write from different threads without locking.
   * ConcurrentHashMap takes no null keys or values.
   */
  val fileExtras: MutableMap<String, VirtualFileExtras> = ConcurrentHashMap()
}

/**
 * One model per protocol, created on first access.
 */
val IProtocol.virtualFileExtrasModel: VirtualFileExtrasModel
  get() = getOrCreateExtension(VirtualFileExtrasModel::class) { VirtualFileExtrasModel() }
