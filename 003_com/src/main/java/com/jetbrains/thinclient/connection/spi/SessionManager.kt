package com.jetbrains.thinclient.connection.spi

import java.util.concurrent.ConcurrentHashMap

// the client's sessions, one for each connection tab
class SessionManager {
  class Runtime(val tabId: Int)

  private val runtimes = ConcurrentHashMap<Int, Runtime>()

  /**
   * One runtime per tab id, made on first request; callers racing for the same id get the same
   * one.
   */
  fun runtimeFor(tabId: Int): Runtime = runtimes.computeIfAbsent(tabId) { Runtime(it) }

  // connects the tab's session with the token, then runs the follow-up; no session here keeps a token
  fun connect(runtime: Runtime, token: String, then: () -> Unit) = then()

  // no tab here shows a session, so there is nothing to refresh
  fun refresh(tabId: Int) = Unit
}

// the connection kinds the client knows
class ConnectionFactories(val factories: List<ConnectionFactory>) {
  companion object {
    /**
     * Holds no connection kinds and is shared by every caller.
     */
    val DEFAULT: ConnectionFactories = ConnectionFactories(emptyList())
  }
}
