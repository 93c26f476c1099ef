package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.util.application
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.SshAgentForwardingSettingsListener

// the choices of the consent dialog: what to hand on, and for how long
class AuthDialogState(
  var connectionParams: ConnectionParams = ConnectionParams(),
  var accessType: ProvideAccessType = ProvideAccessType.AllowForThisRequest,
) {
  /**
   * Renamed for the JVM so it does not clash with the property's own getter. It gives a copy, so
   * edits to the result leave this state as it was.
   */
  @JvmName("copyOfConnectionParams")
  fun getConnectionParams(): ConnectionParams = connectionParams.copy()
}

// whether the SSH agent is forwarded to the host, the user's last choice, and what this session was allowed
class SshAgentForwardingSettings {
  var forwardingEnabled: Boolean = false
    set(value) {
      field = value
      // Published after the field is set, so listeners that read the setting see the new value.
      application.messageBus.syncPublisher(SshAgentForwardingSettingsListener.TOPIC).forwardingEnabledChanged(value)
    }

  var lastDialogAuthState: AuthDialogState? = null

  // what the user allowed for the whole session, if anything
  var currentSessionParams: ConnectionParams? = null

  fun getConnectionParams(): ConnectionParams? = currentSessionParams

  companion object {
    val instance: SshAgentForwardingSettings get() = com.intellij.openapi.components.service()
  }
}
