package com.jetbrains.thinclient.session

import com.intellij.openapi.components.service
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.termination.TerminationAction

// why the thin client ends, by id
enum class ClientRuntime(val id: Int) {
  /**
   * The number handed to terminate when the client ends for this reason; DisconnectHelper passes
   * it.
   */
  CLIENT_DISCONNECTED(1),
}

// the host's side of the session's life: it fires the action to take once the server has shut down
internal class ServerLifecycle {
  val serverShutdownFinished: Signal<TerminationAction> = Signal()

  companion object {
    // One instance per application, as the service container gives it.
    fun get(): ServerLifecycle = service()
  }
}

// this client's side of the session's life: it fires when the client is disconnected
internal class ClientLifecycle {
  val clientDisconnected: Signal<Unit> = Signal()

  companion object {
    fun get(): ClientLifecycle = service()
  }
}
