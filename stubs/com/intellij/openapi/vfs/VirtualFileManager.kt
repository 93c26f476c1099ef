// Stand-in for the host IDE platform's file-system listeners: each listener prepares for a batch of events, then applies it.
package com.intellij.openapi.vfs

import com.intellij.openapi.Disposable
import com.intellij.openapi.components.service
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.vfs.newvfs.events.VFileEvent
import java.util.concurrent.CopyOnWriteArrayList

fun interface AsyncFileListener {
  fun prepareChange(events: List<VFileEvent>): ChangeApplier?

  interface ChangeApplier {
    // The platform also calls beforeVfsChange first; this stub has none.
    fun afterVfsChange() {}
  }
}

open class VirtualFileManager {
  private val listeners = CopyOnWriteArrayList<AsyncFileListener>()

  fun addAsyncFileListener(listener: AsyncFileListener, parent: Disposable) {
    listeners.add(listener)
    Disposer.register(parent) { listeners.remove(listener) }
  }

  // tells the listeners of a batch of changes
  fun fireEvents(events: List<VFileEvent>) {
    listeners.mapNotNull { it.prepareChange(events) }.forEach { it.afterVfsChange() }
  }

  companion object {
    @JvmStatic
    fun getInstance(): VirtualFileManager = service()
  }
}
