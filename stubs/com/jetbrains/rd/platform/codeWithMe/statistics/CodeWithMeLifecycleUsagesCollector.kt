// Stand-in for the host IDE platform's collaboration usage statistics: it collects nothing.
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.TransportType

object CodeWithMeLifecycleUsagesCollector {
  /**
   * Empty bodies here; the platform's collector logs each call as a usage event.
   */
  object CodeWithMeLifecycleLogger {
    fun onCwmGuestConnected(sessionId: String, clientId: ClientId, guests: Int, permissions: Map<String, String>, transport: TransportType, isRemoteDevHost: Boolean) {}

    fun onCwmGuestDisconnected(sessionId: String, clientId: ClientId, guests: Int, minutes: Int) {}

    fun onReconnectionFailed(kind: TransportType, willRetry: Boolean, mode: String, pingDirect: Int, pingUiThread: Int) {}
  }
}
