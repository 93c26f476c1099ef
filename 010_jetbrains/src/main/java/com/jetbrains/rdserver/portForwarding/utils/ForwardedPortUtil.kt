package com.jetbrains.rdserver.portForwarding.utils

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration

/**
 * Only TCP forwarding counts. Other configurations are never non-user ports, whatever labels they
 * carry.
 */
object ForwardedPortUtil {
  // a TCP port that a tool forwarded for its own use carries that tool's labels; the user's ports carry none
  @JvmStatic
  fun isNonUserTcpPort(port: ForwardedPort): Boolean =
    port.configuration is PortConfiguration.TcpForwarding && port.labels.isNotEmpty()
}
