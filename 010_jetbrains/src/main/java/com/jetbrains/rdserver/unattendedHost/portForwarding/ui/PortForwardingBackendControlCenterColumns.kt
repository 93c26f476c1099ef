package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

// the columns of a row in the port-forwarding tab, in the order they are shown
enum class PortForwardingBackendControlCenterColumns {
  STATUS,
  NAME,
  /**
   * Each port's prefix text and value are separate columns, with the arrow column between the two
   * ports.
   */
  TARGET_PORT_PREFIX_TEXT,
  TARGET_PORT_VALUE,
  ARROW_TEXT,
  COUNTERPART_PORT_PREFIX_TEXT,
  COUNTERPART_PORT_VALUE,
}
