package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation

// a port of the manager's list; it stays valid until it is removed
class ForwardedPortImpl private constructor(
  override val targetPortNumber: Int,
  override val labels: Set<String>,
  override val configuration: PortConfiguration,
  override val presentation: PortPresentation,
) : ForwardedPort {
  @Volatile
  var valid: Boolean = true

  /**
   * Null until a counterpart port is set.
   */
  override var counterpartPortNumber: Int? = null

  companion object {
    fun create(portNumber: Int, labels: Set<String>, configuration: PortConfiguration, presentation: PortPresentation) =
      ForwardedPortImpl(portNumber, labels, configuration, presentation)
  }
}

object ForwardedPortValidator {
  // a port may not go to a target port that another port of the same configuration already goes to
  fun validatePort(ports: List<ForwardedPort>, newPort: ForwardedPort): PortForwardingResult? {
    val conflict = ports.firstOrNull {
      // Only the same configuration class conflicts; e.g. 8080 forwarded both direct and reversed
      // per client is allowed.
      it.targetPortNumber == newPort.targetPortNumber && it.configuration.javaClass == newPort.configuration.javaClass
    } ?: return null
    // The message is the target port number alone, e.g. "8080".
    return PortForwardingResult.PortAlreadyForwarded("${conflict.targetPortNumber}")
  }
}
