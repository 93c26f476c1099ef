// Stand-in for the host IDE platform's SSH service: no SSH agent connector is configured here.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import java.util.function.Supplier

class SshConnectionService {
  // the connector to the user's SSH agent with its kind, or null when there is none
  fun getAgentProxyConnectorFactory(): Supplier<Pair<Connector, String>?> = Supplier { null }

  companion object {
    private val instance = SshConnectionService()

    fun getInstance(): SshConnectionService = instance
  }
}
