package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshRequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SshSignRequestArg
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection

// the host's agent requests answered by an agent on this machine
class SshAgentConnectionOverProxy(private val proxy: AgentProxy) : SshAgentConnection {
  /**
   * Comment bytes are turned into text with the platform's default charset.
   */
  override fun requestIdentities(request: SshRequestIdentitiesArg): List<SshIdentity> =
    proxy.identities.map { SshIdentity(it.blob, String(it.comment)) }

  // the agent's signature, or a failure when it gives none
  override fun sign(request: SshSignRequestArg): SignRequestResult =
    proxy.sign(request.keyBlob, request.data)?.takeIf { it.isNotEmpty() }?.let { SuccessSignRequestResult(it) } ?: FailureSignRequestResult()
}
