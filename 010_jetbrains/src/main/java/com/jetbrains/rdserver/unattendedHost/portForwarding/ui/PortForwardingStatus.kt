/*
 * Models a forwarded port's state as pending, success, or an error with a reason. A status holder
 * starts both its status and its icon at pending.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.icons.AllIcons
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rdserver.SplitBackendBundle
import javax.swing.Icon

sealed class PortForwardingStatus {
  // the port waits for its server socket
  object Pending : PortForwardingStatus() {
    val defaultIcon: Icon get() = AllIcons.General.InspectionsPause

    /**
     * With no port, or a port with no target number, the message parameter is an empty string.
     */
    fun getMessage(port: ForwardedPort?): String =
      SplitBackendBundle.message("port.forwarding.status.pending", port?.targetPortNumber?.toString() ?: "")
  }

  object Success : PortForwardingStatus()

  class Error(val reason: String) : PortForwardingStatus()
}

class PortForwardingStatusProperty {
  val status: Property<PortForwardingStatus> = Property(PortForwardingStatus.Pending)
  /**
   * The icon is its own property and does not follow the status, so each one must be set
   * separately.
   */
  val icon: Property<Icon> = Property(PortForwardingStatus.Pending.defaultIcon)
}
