/*
 * Subclasses ConnectionStateManager to record each state it handles and the exit it reports. It
 * then emits a sequence with one repeat and checks four things: the duplicate is dropped, the rest
 * reach handleState in order, onExit gets the code from Closed, and the last state stays
 * observable.
 */
package com.intellij.platform.split.connection.state

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ConnectionStateManagerTest {
  private class RecordingManager(scope: CoroutineScope) : ConnectionStateManager(scope) {
    /**
     * UNLIMITED capacity means send never suspends, so handleState cannot stall the manager while
     * the test is not yet receiving.
     */
    val handled = Channel<ConnectionStateKind>(Channel.UNLIMITED)
    /**
     * CompletableDeferred keeps only its first completion; any later onExit call leaves it
     * unchanged.
     */
    val exit = CompletableDeferred<Pair<Int, String?>>()

    override val logTag: String = "test"

    override suspend fun handleState(state: ConnectionStateKind) {
      handled.send(state)
    }

    override suspend fun onExit(exitCode: Int, message: String?) {
      exit.complete(exitCode to message)
    }
  }

  @Test
  fun `a repeated state is refused, allowed transitions go through and the exit code is reported`() = runBlocking {
    // unconfined, so that both state collectors subscribe before the manager is returned
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    try {
      val manager = RecordingManager(scope)
      assertEquals(ConnectionStateKind.NotConnected, manager.awaitState())

      manager.emitState(ConnectionStateKind.Connecting)
      // The second Connecting equals the current state and is refused, so four states are handled,
      // not five.
      manager.emitState(ConnectionStateKind.Connecting)
      manager.emitState(ConnectionStateKind.Connected)
      manager.emitState(ConnectionStateKind.Closed(3))
      manager.emitState(ConnectionStateKind.Terminated(0, null))

      // The timeout turns a missing state or exit into a failure instead of a hang.
      withTimeout(5_000) {
        assertEquals(
          listOf(ConnectionStateKind.Connecting, ConnectionStateKind.Connected, ConnectionStateKind.Closed(3), ConnectionStateKind.Terminated(0, null)),
          List(4) { manager.handled.receive() })
        // The pair is 3 to null, the code carried by Closed(3), not the 0 of Terminated.
        assertEquals(3 to null, manager.exit.await())
      }
      assertEquals(ConnectionStateKind.Terminated(0, null), manager.awaitState())
    }
    finally {
      // Cancelling the scope stops the manager's collectors so they do not outlive the test.
      scope.cancel()
    }
  }
}
