package com.intellij.cwm.termination.flow

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.intellij.cwm.termination.flow.state.EnabledFlag
import com.intellij.platform.split.connection.ConnectionDeclineReason
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TerminationFlowTest {
  @Test
  fun `each reasons value collected becomes a termination event downstream`() = runBlocking {
    val data = GuestTerminationReasonsData(ConnectionDeclineReason.HostExit, null)
    val events = flow { flowOf(data).collect(TerminationReasonsCollector(this)) }.toList()
    assertEquals(listOf(TerminationReasonsEvent(data)), events)
  }

  @Test
  fun `the termination flow is enabled once its flag loads`() = assertTrue(EnabledFlag.isEnabled())
}
