package com.jetbrains.thinclient.connection.spi

import java.util.concurrent.ConcurrentHashMap

// the client's sessions, one for each connection tab
class SessionManager {
  class Runtime(val tabId: Int) {
    @Volatile
    var token: String? = null

    @Volatile
    var refreshed: Boolean = false
  }

  private val runtimes = ConcurrentHashMap<Int, Runtime>()

  fun runtimeFor(tabId: Int): Runtime = runtimes.computeIfAbsent(tabId) { Runtime(it) }

  // connects the tab's session with the token, then runs the follow-up
  fun connect(runtime: Runtime, token: String, then: () -> Unit) {
    runtime.token = token
    then()
  }

  fun refresh(tabId: Int) {
    runtimeFor(tabId).refreshed = true
  }
}

// the connection kinds the client knows
class ConnectionFactories(val factories: List<ConnectionFactory>) {
  companion object {
    val DEFAULT: ConnectionFactories = ConnectionFactories(emptyList())
  }
}
