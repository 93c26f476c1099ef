package com.jetbrains.rdserver.internal

import com.intellij.openapi.application.ApplicationListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

// notes each write action that takes the write lock and reports the holders to the monitor's client
class WriteActionListener(private val monitor: BackendWriteLocksMonitor) : ApplicationListener {
  // the holders since the last report, once each, by class name
  val uniqueHoldersMap: MutableMap<String, String> = ConcurrentHashMap()

  // the holders since the last report, in the order they took the lock
  val holdersSequence: MutableList<String> = CopyOnWriteArrayList()

  override fun writeActionStarted(action: Any) {
    val holder = action.javaClass.name
    // putIfAbsent keeps one entry per class, while the sequence keeps every take, repeats
    // included.
    uniqueHoldersMap.putIfAbsent(holder, holder)
    holdersSequence.add(holder)
    // The update runs after both records, so it sees this holder.
    WriteActionStartedUpdate(monitor, this).run()
  }

  companion object {
    // flag holder: whether write locks are reported
    var isEnabled: Boolean = true
  }
}
