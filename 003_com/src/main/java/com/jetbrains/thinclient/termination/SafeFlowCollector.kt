package com.jetbrains.thinclient.termination

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a new [ClientDisconnectedAction] downstream for each received value.
 */
internal class SafeFlowCollector<in T>(
  private val downstream: FlowCollector<ClientDisconnectedAction>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (ClientDisconnectedAction.cache != null) {
      downstream.emit(ClientDisconnectedAction())
    }
  }
}
