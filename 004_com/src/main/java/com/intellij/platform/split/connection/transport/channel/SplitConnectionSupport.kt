package com.intellij.platform.split.connection.transport.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

// what a connection reports to its watchers
class ConnectionData

// the last connection data seen by the event watcher
internal class ConnectionState {
  /**
   * Null until the first data arrives.
   */
  val data = MutableStateFlow<ConnectionData?>(null)
}

// the connection data the watchers follow
internal class Markers(val sourceFlow: Flow<ConnectionData?>) {
  companion object {
    // flag holder: non-null selects the normal path of the queued writes
    val errors: Any? = Any()
  }
}

internal class ConnectionEventsLambda(private val markers: Markers, private val state: ConnectionState) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // Only the latest value is kept, and a state flow drops a value equal to the current one.
    markers.sourceFlow.collect { state.data.value = it }
  }
}

internal class ConnectionStatusLambda(private val markers: Markers) {
  suspend operator fun invoke(scope: CoroutineScope) {
    markers.sourceFlow.collect { LogHolder2.logger.debug(it?.toString()) }
  }
}

// starts the connection status watchers and waits for the first connection data
internal class SplitConnectionSupport(private val scope: CoroutineScope, sourceFlow: Flow<ConnectionData?>) {
  private val markers = Markers(sourceFlow)
  val state = ConnectionState()

  suspend fun start() {
    LaunchLambda(markers, state)(scope)
    FirstValueLambda(markers)()
  }
}
