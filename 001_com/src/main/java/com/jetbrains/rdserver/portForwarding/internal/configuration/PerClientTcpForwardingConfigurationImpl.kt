/*
 * TCP forwarding configurations marked as per-client, one direct and one reversed. Each carries
 * the port number the client prefers on the other side.
 */
package com.jetbrains.rdserver.portForwarding.internal.configuration

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType

// the port number a per-client port asks for on the other side
class PerClientPortAttributes(val preferredPortNumber: Int)

class PerClientTcpForwardingConfigurationImpl(val attributes: PerClientPortAttributes) :
  PortConfiguration.TcpForwarding(PortDirectionType.DIRECT, isPerClient = true)

class PerClientTcpReversedForwardingConfigurationImpl(val attributes: PerClientPortAttributes) :
  PortConfiguration.TcpForwarding(PortDirectionType.REVERSED, isPerClient = true)
