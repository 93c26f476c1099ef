/*
 * Checks that SplitConnectionSupport.start suspends until its source flow holds a non-null
 * ConnectionData, and that support.state.data then carries that same object.
 */
package com.intellij.platform.split.connection.transport.channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class SplitConnectionSupportTest {
  @Test
  fun `start waits for the first connection data and the watchers follow it`() = runBlocking {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val source = MutableStateFlow<ConnectionData?>(null)
    val support = SplitConnectionSupport(scope, source)
    try {
      val started = async { support.start() }
      // Waiting for two subscribers makes sure start has begun collecting. Its being still
      // incomplete then means it is waiting for data, not that it has not yet run.
      assertFalse(withTimeout(5000) { source.subscriptionCount.first { it >= 2 }; started.isCompleted })

      val data = ConnectionData()
      // The first non-null value releases start.
      source.value = data
      withTimeout(5000) { started.await() }
      assertSame(data, withTimeout(5000) { support.state.data.first { it != null } })
    }
    finally {
      scope.cancel()
    }
  }
}
