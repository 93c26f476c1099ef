/*
 * Checks that the per-project direct and reverse port components store ports in
 * PortForwardingPersistentManager and that reloadPorts applies its added and removed lists. Each
 * persistPort returns a job that is joined, so the write is done before the reload.
 */
package com.jetbrains.rdserver.portForwarding.persist

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class PortForwardingPersistentComponentTest {
  @BeforeEach
  fun start() = ApplicationManager.setApplication(Application())

  @AfterEach
  fun stop() = ApplicationManager.setApplication(null)

  @Test
  fun `a project's ports are saved and a reload drops the gone ones`() = runBlocking {
    val direct = PerProjectDirectPortForwardingPersistentComponent(this)
    val reverse = PerProjectReversePortForwardingPersistentComponent(this)
    direct.persistPort(ForwardedPortInfo(8080)).join()
    reverse.persistPort(ReverseForwardedPortInfo(5432)).join()

    // Direct starts with 8080, drops it and gains 3000, leaving only 3000; reverse only loses 5432
    // and ends empty.
    direct.reloadPorts(added = listOf(ForwardedPortInfo(3000)), removed = listOf(ForwardedPortInfo(8080)))
    reverse.reloadPorts(added = emptyList(), removed = listOf(ReverseForwardedPortInfo(5432)))

    val manager = PortForwardingPersistentManager.getInstance()
    assertEquals(setOf(ForwardedPortInfo(3000)), manager.directPorts)
    assertEquals(emptySet<ReverseForwardedPortInfo>(), manager.reversePorts)
  }
}
