/*
 * Tests PortForwardingTabState, the rows ForwardPortUiDataFactory makes from forwarded ports, and
 * ForwardedPortsFilter. The state keeps one list per kind plus an all-ports list ordered reverse,
 * then direct, then exposed, whatever order rows are added in, and removal by index counts through
 * that combined order. A row takes its name, target and counterpart from the port and updates its
 * status and server socket number from ServerSocketPortState. The validator test needs an
 * Application and a registered controller session; the other tests run without them, and all ports
 * come from the helpers in TestPorts.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientSessionsManager
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardPortUiDataFactory
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedDirectPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedExposedPortUiData
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedReversePortUiData
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PortForwardingTabStateTest {
  /**
   * Lifetime.Eternal, so rows made here are never disposed during the tests.
   */
  private val lifetime = Lifetime.Eternal

  @Test
  fun `rows go to the list of their kind and the all-ports list follows`() {
    val state = PortForwardingTabState()
    val direct = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, directPort(8080, 18080, "web"))
    val reverse = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, reversePort(5432, 15432))
    val exposed = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, exposedPort(3000, "https://example.test/app"))
    // The factory picks the row class from the port's configuration: direct and reversed TCP
    // forwarding and URL exposure each give their own type.
    assertTrue(direct is ForwardedDirectPortUiData && reverse is ForwardedReversePortUiData && exposed is ForwardedExposedPortUiData)

    state.addForwardedPorts(listOf(exposed, direct, reverse))

    assertEquals(listOf(reverse), state.reverseForwardPorts.toList())
    assertEquals(listOf(direct), state.directForwardPorts.toList())
    assertEquals(listOf(exposed), state.exposedPorts.toList())
    // Added as exposed, direct, reverse but listed as reverse, direct, exposed.
    assertEquals(listOf(reverse, direct, exposed), state.allForwardedPorts.toList())

    // Removing a row takes it out of its kind's list and the combined list together.
    state.removeForwardedPort(direct)
    assertEquals(listOf(reverse, exposed), state.allForwardedPorts.toList())
  }

  @Test
  fun `removing by index counts across the lists in order`() {
    val state = PortForwardingTabState()
    val reverse = ForwardedReversePortUiData(lifetime)
    val direct1 = ForwardedDirectPortUiData(lifetime)
    val direct2 = ForwardedDirectPortUiData(lifetime)
    val exposed = ForwardedExposedPortUiData(lifetime)
    // The combined order becomes reverse, direct1, direct2, exposed, at indexes 0 to 3.
    state.addForwardedPorts(listOf(direct1, exposed, reverse, direct2))

    // Index 4 is past the end and gives null rather than throwing.
    assertNull(state.removeForwardedPortAt(4))
    // Index 2 is direct2; once it is gone exposed moves to index 2, so the same index removes it
    // next; then index 0 is reverse, leaving direct1.
    assertSame(direct2, state.removeForwardedPortAt(2))
    assertSame(exposed, state.removeForwardedPortAt(2))
    assertSame(reverse, state.removeForwardedPortAt(0))
    assertEquals(listOf(direct1), state.allForwardedPorts.toList())
  }

  @Test
  fun `a row's port validators look at the controller's forwarded ports`() {
    val controller = ClientAppSession(ClientId("controller"), isController = true)
    // The Application and the controller session are put in place before the row is made and
    // removed in finally, so a failing assertion does not leave them behind for other tests.
    ApplicationManager.setApplication(Application())
    ClientSessionsManager.registerSession(controller)
    try {
      val row = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, directPort(8080, name = "web"))
      // The controller has no forwarded ports, so remote 9090 and local 19090 both pass.
      assertEquals(ValidationStates.validationPassed, row.getRemotePortTextBoxValidator()("9090").states)
      assertEquals(ValidationStates.validationPassed, row.getLocalPortTextBoxValidator()("19090").states)
    }
    finally {
      ClientSessionsManager.unregisterSession(controller)
      ApplicationManager.setApplication(null)
    }
  }

  @Test
  fun `a row takes the port's values and follows its server socket`() {
    val direct = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, directPort(8080, name = "web"))
    assertEquals("web", direct.getName())
    assertEquals("8080", direct.getTargetPortValueProperty().value)
    // The target 8080 is the port to forward; with no counterpart there is no preferred server
    // socket number until one is assigned.
    assertEquals(8080, direct.getPortToForwardOrNull())
    assertNull(direct.getPreferedServerSocketPortNumberOrNull())

    // An Assigned state of 18080 sets the status to Success and makes 18080 the preferred number.
    direct.updateStateDependentData(ServerSocketPortState.Assigned(18080))
    assertEquals(PortForwardingStatus.Success, direct.statusProperty.status.value)
    assertEquals(18080, direct.getPreferedServerSocketPortNumberOrNull())

    // Renaming the row writes the new name into the presentation of the row's forwarded port.
    direct.nameProperty.set("renamed")
    assertEquals("renamed", direct.forwardedPortProperty.value!!.presentation.name)

    val reverse = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, reversePort(5432, 15432))
    assertEquals("5432", reverse.getTargetPortValueProperty().value)
    // For a reverse port the counterpart 15432 is already the preferred number; FailedToAssign
    // then turns the status into an Error.
    assertEquals(15432, reverse.getPreferedServerSocketPortNumberOrNull())
    reverse.updateStateDependentData(ServerSocketPortState.FailedToAssign("in use"))
    assertTrue(reverse.statusProperty.status.value is PortForwardingStatus.Error)

    val exposed = ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, exposedPort(3000, "https://example.test/app"))
    // An exposed row shows the URL as its counterpart value and cannot be edited.
    assertEquals("https://example.test/app", exposed.getCounterpartPortValueProperty().value)
    assertTrue(exposed.isReadOnly())
  }

  @Test
  fun `the backend and frontend filters look at the port on their own side`() {
    val ports = listOf(directPort(8080, 18080), reversePort(5432, 8080), reversePort(18080, 9000), exposedPort(8080, "https://example.test"))
    with(ForwardedPortsFilter) {
      // The backend side is the target for a direct port and the counterpart for a reverse one, so
      // directPort(8080, 18080) and reversePort(5432, 8080) match 8080, while the exposed port on
      // 8080 is left out.
      assertEquals(listOf(ports[0], ports[1]), ports.filterBackendForwardedPorts(8080))
      // The frontend side is the direct port's counterpart and the reverse port's target, so both
      // 18080 entries match; the reverse filter keeps just the two reverse ports.
      assertEquals(listOf(ports[0], ports[2]), ports.filterFrontendForwardedPorts(18080))
      assertEquals(listOf(ports[1], ports[2]), ports.filterReverseForwardedPorts())
    }
  }
}
