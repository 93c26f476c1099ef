package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.messages.Topic
import com.jetbrains.codeWithMe.model.SshAgentProxyModel

// which agent the host is given: the user's own, or one holding only the key named
enum class ForwardingType { LocalAgent, SpecifiedKey }

// how long the user's consent holds: for the whole session, or for this one request
enum class ProvideAccessType { AllowForSession, AllowForThisRequest }

// what the host is given: the kind of agent, and the key file the user named or the one found
data class ConnectionParams(
  var forwardingType: ForwardingType = ForwardingType.LocalAgent,
  var filePath: String = "",
  var autodetectedKeyPath: String? = null,
) {
  // the key to hand on: the one named, or else the one found
  val resolvedKeyPath: String get() = filePath.ifBlank { autodetectedKeyPath.orEmpty() }
}

// told when agent forwarding is turned on or off
fun interface SshAgentForwardingSettingsListener {
  /**
   * Called with the new value on every assignment of the setting, even when the value is
   * unchanged.
   */
  fun forwardingEnabledChanged(enabled: Boolean)

  companion object {
    // SshAgentForwardingSettings publishes each change of the forwarding switch on the
    // application's message bus under this topic.
    val TOPIC: Topic<SshAgentForwardingSettingsListener> = Topic(SshAgentForwardingSettingsListener::class.java)
  }
}

// keeps the host's model in step with the forwarding switch
internal class SshAgentProxyEndPointAppSessionInitializedClosure(private val model: SshAgentProxyModel) : SshAgentForwardingSettingsListener {
  /**
   * Passes each switch change on to the host's model.
   */
  override fun forwardingEnabledChanged(enabled: Boolean) = model.enabled.set(enabled)
}
