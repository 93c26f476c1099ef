package com.intellij.platform.split.connection.impl.client.connector

import com.intellij.platform.split.connection.R.D
import com.intellij.platform.split.connection.R.R.u
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.ISource

// the endpoint of a wire: its connection status and the events of its connection
interface ConnectedSession : ISource<D> {
  fun b(): u
}

// makes the endpoint of a connection that lives as long as the definition
interface SessionConnector {
  /**
   * Suspends until the endpoint exists; the endpoint lives no longer than the definition.
   */
  suspend fun connect(definition: LifetimeDefinition): ConnectedSession
}
