package com.jetbrains.rd.platform.codeWithMe.sshAgentProxy

import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshRequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SshSignRequestArg

// a connection to an SSH agent: its identities, and signatures made with them
interface SshAgentConnection {
  fun requestIdentities(request: SshRequestIdentitiesArg): List<SshIdentity>

  fun sign(request: SshSignRequestArg): SignRequestResult
}
