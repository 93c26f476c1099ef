package com.jetbrains.thinclient.session

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.TransportType
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.session.state.ConnectionStates
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration

// the owner of the client's connection: it connects through the connector, keeps a lifetime per attempt and logs
class StateOwner(
  val client: ClientInfo,
  lifetime: Lifetime,
  private val connector: suspend (Lifetime, ConnectionInfo) -> Unit,
) {
  class ConnectionDetails(val kind: TransportType, val mode: String)

  class PingModel {
    val pingDirect: Property<Int> = Property(0)
    val pingUiThread: Property<Int> = Property(0)
  }

  // how the client is connected, and how long the host takes to answer
  class ClientInfo(val connectionDetails: ConnectionDetails) {
    val pingModel: PingModel = PingModel()
  }

  /**
   * One lifetime per connection attempt: starting the next one ends the previous one and what ran
   * in it.
   */
  val lifetimes: SequentialLifetimes = SequentialLifetimes(lifetime)

  suspend fun connectFor(lifetime: Lifetime, info: ConnectionInfo) = connector(lifetime, info)

  fun logFor(logger: Logger, message: String, error: Throwable? = null) {
    // Failures go out as warnings with their stack trace, everything else at info level.
    if (error == null) logger.info(message) else logger.warn(message, error)
  }

  fun logReconnectionSucceeded(elapsed: Duration) {
    // Whole milliseconds, truncated: 1999.7 ms logs as 1999 ms.
    logger.info("reconnected in ${elapsed.inWholeMilliseconds} ms")
  }

  fun updateState(state: ConnectionStateKind) {
    // Writes the process-wide state that monitorConnectionFor logs, not a state held by this
    // owner.
    ConnectionStates.current.update(state)
  }

  companion object {
    val logger: Logger = Logger.getInstance(StateOwner::class.java)
  }
}

// hands each state of the connection to its owner
class SinkCollector(private val sink: StateOwner) : FlowCollector<ConnectionStateKind> {
  override suspend fun emit(value: ConnectionStateKind) = sink.updateState(value)
}

// logs each state the client's connection goes through while it is watched
internal suspend fun monitorConnectionFor(info: ConnectionInfo, scope: kotlinx.coroutines.CoroutineScope) {
  // Logs the current state at once, then each change. A StateFlow never completes, so this returns
  // only when the calling coroutine is cancelled.
  ConnectionStates.current.flow.collect { state -> StateOwner.logger.info("${info.uri}: $state") }
}
