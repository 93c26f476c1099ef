package com.jetbrains.thinclient.session

import com.intellij.codeWithMe.ClientId
import kotlinx.coroutines.awaitCancellation
import java.util.concurrent.ConcurrentHashMap

// a session the client takes part in
class ClientSession(val name: String) {
  companion object {
    val DEFAULT: ClientSession = ClientSession("default")
  }
}

// moves a connection from one session into another
object ActionDispatcher {
  private val sessions = ConcurrentHashMap<String, ClientSession>()

  fun dispatch(source: ClientSession, connection: ClientConnection, target: ClientSession) {
    // Keyed by the connection's id, so a later dispatch of the same connection replaces its
    // target.
    sessions[connection.connection.Y()] = target
  }
}

// what is done with a connection once it is made: it runs inside its licensing session until cancelled
object ConnectionManager {
  fun interface Handler {
    /**
     * Returns Nothing: it ends only by throwing, for example on cancellation.
     */
    suspend fun process(connection: ClientConnection): Nothing
  }

  /**
   * Volatile, so a replaced handler is seen by the next read on any thread.
   */
  @Volatile
  var handler: Handler = Handler { connection -> ThinClientSession.connect(connection) { awaitCancellation() } }
}

// who this client is
class ClientIdentity {
  fun current(): String = ClientId.current.value

  companion object {
    val instance: ClientIdentity = ClientIdentity()
  }
}
