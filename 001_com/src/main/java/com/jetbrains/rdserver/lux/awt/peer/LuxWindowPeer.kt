package com.jetbrains.rdserver.lux.awt.peer

import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter

// the peer of a streamed window: its cursor goes to the client
class LuxWindowPeer(private val adapter: LuxComponentAdapter) {
  /**
   * The peer keeps no cursor of its own; the adapter handles the update.
   */
  fun updateCursorImmediately() = adapter.updateCursor()
}
