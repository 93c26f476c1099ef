package com.jetbrains.thinclient.connection.termination

import com.intellij.util.application
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.ConnectionCode
import kotlinx.coroutines.CoroutineScope

// what a thin client does as its connection's state changes; the client exits once a final dialog is closed
abstract class ConnectionTerminationHandler(protected val scope: CoroutineScope) {
  abstract fun getClientLabel(): String

  abstract suspend fun onStateChanged(state: ConnectionStateKind)

  suspend fun handleConnectionState(state: ConnectionStateKind) = onStateChanged(state)

  /**
   * Unknown codes map to OTHER: 99 gives OTHER, 7 gives SESSION_NOT_FOUND.
   */
  fun getConnectionCode(exitCode: Int): ConnectionCode = ConnectionCode.entries.firstOrNull { it.exitCode == exitCode } ?: ConnectionCode.OTHER

  open fun handleStateCode(exitCode: Int) {
    // Exits whatever the code; a subclass overrides this to act on it.
    application.exit()
  }
}
