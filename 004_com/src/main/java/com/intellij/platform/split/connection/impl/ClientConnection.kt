package com.intellij.platform.split.connection.impl

import com.intellij.platform.split.connection.impl.transport.info.ClientConnectionInfo
import kotlinx.coroutines.flow.StateFlow

// a client's connection to the host: how it came, and its state
interface ClientConnection {
  /**
   * May return null, so callers must handle a connection that has no info.
   */
  fun getConnectionInfo(): ClientConnectionInfo?
  fun getState(): StateFlow<ConnectionState>
}

// the state of a client's connection
open class ConnectionState

// the connection was lost, not closed
class ConnectionLostState : ConnectionState()
