package com.jetbrains.rdserver.portForwarding

object PortForwardingConfiguration {
  // the port numbers a user may forward
  val validPortsRange: IntRange = 1..65535
}
