package com.jetbrains.thinclient.session.steps

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.session.ConnectionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow

// a step of the session's negotiation with the host
interface SessionNegotiationStep {
  val name: String

  suspend fun execute()
}

// the host's builds that the client can join, when the client's own is not among them
class StepRunner(val sinceBuild: String, val untilBuild: String)

// connects through the starter while the lifetime lasts
internal class ConnectScopeLambda(
  private val lifetime: Lifetime,
  private val flow: StateFlow<ConnectionInfo>,
  private val starter: ClientSessionStarter,
) {
  suspend fun invoke(scope: CoroutineScope) {
    // Registered before connecting, so ending the lifetime cancels the scope even while connect is
    // suspended.
    lifetime.onTermination { scope.cancel() }
    // A URI without a host part is named by its whole text.
    starter.connect(flow, flow.value.uri.host ?: flow.value.uri.toString())
  }
}
