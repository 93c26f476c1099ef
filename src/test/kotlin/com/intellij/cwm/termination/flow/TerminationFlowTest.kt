/*
 * Checks that TerminationReasonsCollector, used as the collector of a flow of reasons data, emits
 * one TerminationReasonsEvent wrapping each value into the enclosing flow.
 */
package com.intellij.cwm.termination.flow

import com.intellij.cwm.plugin.common.connection.GuestTerminationReasonsData
import com.intellij.platform.split.connection.ConnectionDeclineReason
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TerminationFlowTest {
  @Test
  fun `each reasons value collected becomes a termination event downstream`() = runBlocking {
    val data = GuestTerminationReasonsData(ConnectionDeclineReason.HostExit, null)
    // The outer flow's collector is handed to TerminationReasonsCollector, so the events it emits
    // become the outer flow's values, which toList gathers.
    val events = flow { flowOf(data).collect(TerminationReasonsCollector(this)) }.toList()
    assertEquals(listOf(TerminationReasonsEvent(data)), events)
  }
}
