/*
 * Waits for the first client-disconnected event, wrapped so that it yields a fresh
 * ClientDisconnectedAction, and returns that action.
 */
package com.jetbrains.thinclient.termination

import com.intellij.ide.R.T
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.session.ClientLifecycle
import kotlinx.coroutines.flow.first

internal class SignalTerminationCustomizer : TerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): TerminationAction {
    val action = ClientLifecycle.get().clientDisconnected.asFlow()
    return SafeCollectFlow(action).first().also {
      // When T.b() returns null, the shared cache is set non-null.
      if (T.b() == null)
        ClientDisconnectedAction.cache = ""
    }
  }
}
