/*
 * Suspends until the server lifecycle's shutdown-finished signal first emits, and returns that
 * emitted value as the termination action.
 */
package com.jetbrains.thinclient.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.session.ServerLifecycle
import kotlinx.coroutines.flow.first

internal class ServerTerminationCustomizer : TerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): TerminationAction {
    return ServerLifecycle.get().serverShutdownFinished.asFlow().first()
  }
}
