/*
 * Picks the row class from the port's configuration and resets the new row before returning it.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.util.lifetime.Lifetime

object ForwardPortUiDataFactory {
  // a row of the kind the port's configuration asks for, filled from the port
  fun createUiDataFromForwardedPort(lifetime: Lifetime, port: ForwardedPort): ForwardedPortUiData {
    // Exposed is tested before per-client reversed, so a configuration matching both gets an
    // exposed row. Any other configuration gets a direct row.
    val data = when {
      port.configuration.isExposedPort() -> ForwardedExposedPortUiData(lifetime, port)
      port.configuration.isPerClientReversedForwardedPort() -> ForwardedReversePortUiData(lifetime, port)
      else -> ForwardedDirectPortUiData(lifetime, port)
    }
    data.reset()
    return data
  }
}
