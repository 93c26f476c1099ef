/*
 * Maps a direct row onto the base row's shared fields. The target column uses the remote port
 * value and text box, and the counterpart column uses the local port value and URL grid. The port
 * to forward and the preferred server socket port are read through these getters. Because of that,
 * a subclass that swaps the properties also swaps which value each port number comes from.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rdserver.SplitBackendBundle

// a host port that the client reaches through a port of its own: the target is on the host, the counterpart on the client
open class ForwardedDirectPortUiData(lifetime: Lifetime, forwardedPort: ForwardedPort? = null) : ForwardedPortUiData(lifetime, forwardedPort) {
  override fun getName(): String = nameProperty.value
  override fun getTargetPortPrefix(): String = SplitBackendBundle.message("port.forwarding.prefix.host")
  override fun getTargetPortValueProperty(): IProperty<String> = remotePortValueProperty
  override fun getCounterpartPortPrefix(): String = SplitBackendBundle.message("port.forwarding.prefix.client")
  override fun getCounterpartPortValueProperty(): IProperty<String> = localPortValueProperty
  override fun isReadOnly(): Boolean = isReadOnlyProperty.value
  override fun getTargetPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = remotePortTextBox
  override fun getCounterpartPortControl(localPortUrl: BeGrid, remotePortTextBox: BeTextBox): BeControl = localPortUrl
  /**
   * getValidPortNumberOrNull may yield null, so an unparsable or empty counterpart value leaves no
   * preferred server socket port.
   */
  override fun getPreferedServerSocketPortNumberOrNull(): Int? = getValidPortNumberOrNull(getCounterpartPortValueProperty().value)
  override fun getPortToForwardOrNull(): Int? = getValidPortNumberOrNull(getTargetPortValueProperty().value)

  override fun onReset(forwardedPort: ForwardedPort) {
    // A port with no counterpart number leaves the counterpart value as it was.
    forwardedPort.counterpartPortNumber?.let { getCounterpartPortValueProperty().set(it.toString()) }
  }
}
