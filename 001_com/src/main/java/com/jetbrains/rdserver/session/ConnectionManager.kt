package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.R.n
import com.jetbrains.rdserver.R.JoinSession
import com.jetbrains.rdserver.R.JoinState
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

// a guest who asks to join: its join session and the host it names
class ClientInfo(private val sessionId: String, private val hostName: String) {
  fun sessionId(): String = sessionId

  fun hostName(): String = hostName
}

// the addresses the host was told to connect to
class Log {
  val connections: MutableList<InetSocketAddress> = CopyOnWriteArrayList()

  fun connect(address: InetSocketAddress) {
    connections.add(address)
  }
}

// keeps the join sessions of guests; a guest over the limit or without the password is refused, any other is asked about
open class ConnectionManager(
  private val guestLimit: Int,
  private val passwordRequired: Boolean,
  private val confirmation: (ClientInfo) -> CompletableFuture<Boolean>,
) {
  /**
   * A concurrent set, because confirmation callbacks may add to it from other threads.
   */
  private val accepted = ConcurrentHashMap.newKeySet<String>()

  fun askForConfirmationIfNeeded(sessionId: String, client: ClientInfo, wire: n, state: CompletableFuture<JoinState>) {
    when {
      // The order matters: a required password is reported even when the guest limit is also
      // reached.
      passwordRequired -> state.complete(JoinState.PASSWORD_REQUIRED)
      // Only accepted guests count. With a limit of 2 and two guests accepted, a third is refused
      // without being asked.
      accepted.size >= guestLimit -> state.complete(JoinState.GUEST_LIMIT_REACHED)
      else -> confirmation(client).thenAccept { allowed ->
        if (allowed) accepted.add(sessionId)
        // A declined guest is never added, so it takes no place under the limit.
        state.complete(if (allowed) JoinState.ACCEPTED else JoinState.DECLINED)
      }
    }
  }

  fun removeSession(session: JoinSession) {
    // This frees the guest's place under the limit.
    accepted.remove(session.getSessionId())
  }

  companion object {
    // flag holders: non-null selects the normal path of the session steps
    private val token: Any? = Any()

    fun stateToken(): Any? = token

    fun status(): Any? = token
  }
}
