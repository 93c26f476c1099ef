/*
 * Drives ConnectionManager through JoinSession over a fake wire and checks the result each guest
 * gets. The manager is built with a guest limit, a password flag and a callback that asks the host
 * about a ClientInfo and returns a future answer. The first test feeds that callback a queue of
 * answers; the second records its calls to show that the limit and the password refuse a guest
 * before the callback runs.
 */
package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.R.D
import com.intellij.platform.split.connection.impl.client.connector.ConnectedSession
import com.intellij.platform.split.connection.R.R.u
import com.intellij.platform.split.connection.R.g
import com.intellij.platform.split.connection.R.n
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rdserver.R.JoinSession
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ConnectionManagerTest {
  /**
   * Fake connection: its endpoint's k answers the allowed flag, and advise relays every D fired on
   * events to the handler for the given lifetime.
   */
  private class Wire(private val allowed: Boolean) : n {
    val events = Signal<D>()
    private val endpoint = object : ConnectedSession {
      override fun b() = object : u {
        override fun k() = allowed
      }

      override fun advise(lifetime: com.jetbrains.rd.util.lifetime.Lifetime, handler: (D) -> Unit) = events.advise(lifetime, handler)
    }

    override fun b(): ConnectedSession = endpoint
  }

  /**
   * Joins with a new ClientInfo for the session name and waits at most 5 seconds, so a connect
   * that never completes fails the test with a timeout.
   */
  private fun join(manager: ConnectionManager, session: String) =
    ClientInfo(session, "host").let { JoinSession(manager, it, true).connect(Wire(allowed = true), it) }.get(5, TimeUnit.SECONDS)

  @Test
  fun `a guest is accepted or declined as the host answers`() {
    // Answers are consumed in order, true for the first join and false for the second, so a join
    // that asked the host twice would take both and break the second check.
    val answers = ArrayDeque(listOf(true, false))
    val manager = ConnectionManager(guestLimit = 5, passwordRequired = false) { CompletableFuture.completedFuture(answers.removeFirst()) }

    assertEquals(g.ACCEPTED, join(manager, "a"))
    assertEquals(g.USER_DECLINED, join(manager, "b"))
  }

  @Test
  fun `a guest over the limit or without the password is refused before the host is asked`() {
    val asked = mutableListOf<ClientInfo>()
    // A limit of 0 refuses even the first guest; both callbacks record their calls, and the empty
    // list at the end shows that neither refusal reached the host.
    val full = ConnectionManager(guestLimit = 0, passwordRequired = false) { asked.add(it); CompletableFuture.completedFuture(true) }
    val locked = ConnectionManager(guestLimit = 5, passwordRequired = true) { asked.add(it); CompletableFuture.completedFuture(true) }

    assertEquals(g.GUEST_LIMIT_REACHED, join(full, "a"))
    assertEquals(g.PASSWORD_REQUIRED, join(locked, "a"))
    assertEquals(emptyList<ClientInfo>(), asked)
  }
}
