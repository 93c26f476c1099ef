package com.jetbrains.thinclient.session

import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.session.steps.ClientSessionStarter
import java.net.URI

// where the client connects to
data class ConnectionInfo(val uri: URI)

// the flow that connects the client to the host a link names
object ConnectionFlow {
  // the start step for the link
  fun start(arguments: ConnectionFlowArguments): ClientSessionStarter = ClientSessionStarter(arguments.userName, arguments.url)

  // runs the start step, and gives the starter that keeps the connection
  suspend fun connect(flowArguments: ConnectionFlowArguments): Any = start(flowArguments).also { it.execute() }
}
