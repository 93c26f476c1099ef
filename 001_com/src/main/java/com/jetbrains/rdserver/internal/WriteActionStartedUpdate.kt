/*
 * Runs as a queued update that reports the write-lock holders gathered by the given
 * WriteActionListener to the client through the session's protocol model, then empties the
 * listener's map and sequence so the next report starts from nothing.
 */
package com.jetbrains.rdserver.internal

import com.intellij.util.ui.update.Update
import com.jetbrains.rd.ide.model.WriteLockInfo
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.protocolModel

class WriteActionStartedUpdate(private val monitor: BackendWriteLocksMonitor,
                               private val listener: WriteActionListener)
  : Update(updateName) {
  override fun run() {
    if (WriteActionListener.isEnabled && monitor.serviceLifetime.isNotAlive) return

    monitor.session.protocolModel.writeLockAcquired.fire(
      WriteLockInfo(listener.uniqueHoldersMap.values.toList(), listener.holdersSequence))

    listener.uniqueHoldersMap.clear()
    listener.holdersSequence.clear()
  }

  companion object {
    private const val updateName = ""
  }
}
