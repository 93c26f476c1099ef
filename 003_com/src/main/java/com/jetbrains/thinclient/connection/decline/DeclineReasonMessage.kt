/*
 * Maps each reason a host declines a guest's connection to the sentence shown to that guest.
 */
package com.jetbrains.thinclient.connection.decline

import com.intellij.platform.split.connection.ConnectionDeclineReason

// what a guest is told when the host declines its connection
class DeclineReasonMessage(private val reason: ConnectionDeclineReason) {
  /**
   * With no else branch, this when must cover every reason, so a new reason needs text here.
   */
  fun text(): String = when (reason) {
    ConnectionDeclineReason.GuestLimitReached -> "The host has as many guests as it takes."
    ConnectionDeclineReason.HostExit -> "The host is exiting."
    ConnectionDeclineReason.OtherControllerLaunched -> "Another controlling client has connected."
    ConnectionDeclineReason.UserDeclined -> "The host declined the connection."
  }
}
