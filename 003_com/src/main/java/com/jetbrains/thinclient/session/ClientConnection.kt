package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.b.a
import com.intellij.platform.split.connection.b.t
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.security.cert.X509Certificate

// the client's connection to a host: who the client is there, the host product, the protocol and the host's certificate
class ClientConnection(
  val connection: a,
  val productInfo: t,
  val handler: IProtocol,
  val certificate: X509Certificate,
) {
  // the states the connection goes through
  class StateHolder {
    val stateFlow: StateSource = StateSource()
  }

  class StateSource {
    /**
     * Starts as NotConnected. A StateFlow drops a set equal to its current value, so collectors
     * see each change once.
     */
    private val flow = MutableStateFlow<ConnectionStateKind>(ConnectionStateKind.NotConnected)

    var value: ConnectionStateKind
      get() = flow.value
      set(state) {
        flow.value = state
      }

    /**
     * Collectors get the current state first, then each new one.
     */
    fun asFlow(): Flow<ConnectionStateKind> = flow
  }

  val stateHolder: StateHolder = StateHolder()
}
