package com.jetbrains.thinclient.link

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.thinclient.session.ConnectionFlow
import com.jetbrains.thinclient.session.ConnectionInfo
import com.jetbrains.thinclient.session.steps.ClientSessionStarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.net.URI
import kotlin.jvm.internal.Ref

// what a link asks of the client
sealed interface LinkRequest

// who connects, and where to
data class ConnectionFlowArguments(val userName: String, val url: URI)

// the link flow of a connection
class LinkConnectionFlow(val name: String, private val arguments: ConnectionFlowArguments) {
  suspend fun connect(): Any = ConnectionFlow.connect(arguments)
}

// follows the links the client is given: each new link connects, or retargets the running connection, a disconnect ends it
class LinkConnectionLoop(val userName: String, private val scope: CoroutineScope) {
  object Disconnect : LinkRequest

  data class NewConnection(val url: URI) : LinkRequest

  class ConnectionProcess(val urlFlow: MutableStateFlow<ConnectionInfo>, val job: Job)

  suspend fun run(requests: Flow<LinkRequest>) {
    /**
     * Two fresh refs hold the collector's state, so every run starts with no connection tracked.
     */
    requests.collect(ConnectionTrackerCollector(Ref.ObjectRef(), Ref.ObjectRef(), this, scope))
  }

  fun terminate() {
    // Cancels the whole scope: whatever runs in it stops, and anything launched in it later is
    // cancelled at once.
    scope.cancel()
  }

  companion object {
    val logger: Logger = Logger.getInstance(LinkConnectionLoop::class.java)
  }
}

// keeps the connection the starter made until it ends, following the link's target
internal suspend fun runTracker(loop: LinkConnectionLoop, urlFlow: MutableStateFlow<ConnectionInfo>, starter: ClientSessionStarter) {
  // Suspends for as long as the starter's connect does.
  starter.connect(urlFlow, loop.userName)
}
