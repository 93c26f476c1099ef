/*
 * Keeps the direct row's name, read-only flag and reset, but swaps the sides. The target column
 * gets the client prefix, local value and URL grid. The counterpart column gets the host prefix,
 * remote value and text box. The inherited port-number getters call these overrides, so the port
 * to forward comes from the local value, and the server socket port comes from the remote value.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rdserver.SplitBackendBundle

// a client port that the host reaches through a port of its own: the sides of a direct port swapped
class ForwardedReversePortUiData(lifetime: Lifetime, forwardedPort: ForwardedPort? = null) : ForwardedDirectPortUiData(lifetime, forwardedPort) {
  override fun getTargetPortPrefix(): String = SplitBackendBundle.message("port.forwarding.prefix.client")
  override fun getTargetPortValueProperty(): IProperty<String> = localPortValueProperty
  override fun getCounterpartPortPrefix(): String = SplitBackendBundle.message("port.forwarding.prefix.host")
  /**
   * The inherited onReset writes the port's counterpart number here, into the remote value.
   */
  override fun getCounterpartPortValueProperty(): IProperty<String> = remotePortValueProperty
  override fun getTargetPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = localPortUrl
  override fun getCounterpartPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = remotePortTextBox
}
