package com.jetbrains.thinclient.termination

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a [ClientDisconnectedAction] for every value of the upstream flow.
 */
internal class SafeCollectFlow<out T>(private val upstream: Flow<T>) : Flow<ClientDisconnectedAction> {

  override suspend fun collect(collector: FlowCollector<ClientDisconnectedAction>) {
    if (ClientDisconnectedAction.cache == null) {
      return
    }

    upstream.collect(SafeFlowCollector(collector))
  }
}
