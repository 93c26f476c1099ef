/*
 * Coordinates one client's attempt to join a session. Each incoming wire is registered through
 * connect, which sends a single confirmation request to the ConnectionManager and returns a future
 * derived from the shared resultFuture. The manager's answer arrives in stateFuture, and
 * handleState turns it into one (wire, state) pair in resultFuture. That pair uses the first
 * allowed wire or, after a two-second wait, the first registered one. Once the pair is published,
 * adviseFlow ties the lifetime to that wire's event flow; terminating the lifetime unregisters the
 * session, and every connect caller maps the shared pair to its own g outcome.
 */
package com.jetbrains.rdserver.R

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.platform.split.connection.R.D
import com.intellij.platform.split.connection.impl.client.connector.ConnectedSession
import com.intellij.platform.split.connection.R.R.u
import com.intellij.platform.split.connection.R.g
import com.intellij.platform.split.connection.R.i
import com.intellij.platform.split.connection.R.n
import com.intellij.platform.split.connection.R.s
import com.jetbrains.rd.platform.util.delayFuture
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.session.ClientInfo
import com.jetbrains.rdserver.session.ConnectionManager
import java.time.Duration
import java.util.ArrayList
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicBoolean

public class JoinSession(
  private val confirmation: ConnectionManager,
  private val client: ClientInfo,
  private val guest: Boolean
) {
  private val sessionId: String
  private val hostName: String
  private val lifetime: LifetimeDefinition

  private val stateFuture: CompletableFuture<JoinState>
  private val resultFuture: CompletableFuture<Pair<n?, JoinState?>>

  private val wires: ArrayList<n>

  private val confirmationStarted: AtomicBoolean

  private var selectedWire: n?

  init {
    this.sessionId = client.sessionId()
    this.hostName = client.hostName()
    this.lifetime = LifetimeDefinition()
    this.stateFuture = CompletableFuture()
    this.resultFuture = CompletableFuture()
    this.wires = ArrayList<n>()
    this.confirmationStarted = AtomicBoolean(false)
    this.selectedWire = null


    // The confirmation answer arrives asynchronously through stateFuture, which is handed to the
    // manager; handleState decides when the result can be published.
    stateFuture.thenAccept { state: JoinState? ->
      handleState(
        this,
        state
      )
    }

    // This is registered in the constructor, so close() and a terminating flow event both end in
    // disposeSession.
    lifetime.onTermination { disposeSession(this) }
    // Runs once, after the single result is published; a null wire in the pair, or a wire whose
    // b() is null, terminates the lifetime at once.
    resultFuture.handle { result: Pair<n?, JoinState?>, t: Throwable? ->
      adviseFlow(
        this,
        result,
        t
      )
    }
  }

  fun getConfirmation(): ConnectionManager {
    return confirmation
  }


  fun getPeer(): ClientInfo {
    return client
  }


  fun getSessionId(): String {
    return sessionId
  }


  fun getHostName(): String {
    return hostName
  }

  fun close() {
    lifetime.terminate()
  }

  /**
   * Publishes the (wire, state) pair at most once; later calls return early because resultFuture
   * is already done.
   */
  private fun completeWith(state: JoinState) {
    val key = 16531001030966L.toInt()
    if (resultFuture.isDone) {
      return
    }


    // Prefers the wire selected in connect, otherwise falls back to the earliest registered wire,
    // as happens after the two-second wait in handleState.
    val wire: n = selectedWire ?: wires.first()
    log.debug {
      decrypt(-328068210 - 35256, 328068210 + 17449, key) + wire.b() +
        decrypt(-328068210 - 35255, 328068210 + 6640, key) + sessionId
    }

    resultFuture.complete(wire to state)
  }

  private fun askForConfirmation(client: ClientInfo, wire: n) {
    // Only the first wire to arrive starts a confirmation; every later wire shares the same
    // stateFuture answer.
    if (!confirmationStarted.compareAndSet(false, true)) {
      return
    }

    confirmation.askForConfirmationIfNeeded(sessionId, client, wire, stateFuture)
  }

  /**
   * A wire counts as allowed only when its b() endpoint and that endpoint's b() status are both
   * non-null and the status's k() returns true.
   */
  private fun isAllowed(wire: n): Boolean {
    val endpoint: ConnectedSession? = wire.b()
    if (endpoint == null) {
      return false
    }

    val status: u? = endpoint.b()
    if (status == null) {
      return false
    }

    return status.k()
  }

  public fun connect(wire: n, client: ClientInfo): CompletableFuture<g> {
    val key = 28799872090043L.toInt()
    if (isAllowed(wire)) {
      // Only the first allowed wire is selected; if the answer is already in, the result is
      // published here rather than by handleState.
      if (selectedWire == null) {
        log.debug {
          decrypt(2116387290 - 29307, 2116387290 - 26333, key) + wire.b() +
            decrypt(2116387290 - 29308, 2116387290 - 31786, key)
        }


        selectedWire = wire
        if (stateFuture.isDone) {
          log.debug { decrypt(2116387290 - 29321, 2116387290 - 14139, key) + stateFuture.get() }

          completeWith(stateFuture.get())
        }
      }
    }

    // Every wire is recorded, allowed or not, so completeWith always has a fallback candidate.
    synchronized(wires) { wires.add(wire) }
    log.debug {
      decrypt(2116387290 - 29319, -2116387290 - -4395, key) + wire.b() +
        decrypt(2116387290 - 29320, 2116387290 - 2132, key) + sessionId
    }

    askForConfirmation(client, wire)
    // Each caller gets its own derived future, so different wires can receive different outcomes
    // from the same shared pair.
    return resultFuture.handle { result: Pair<n?, JoinState?>, t: Throwable? ->
      resolveResult(
        wire,
        result,
        t
      )
    }
  }

  public companion object {
    private val MASK = intArrayOf(84, 45, 59, 50, 62, 23, 10)

    private val KEYS = intArrayOf(
      38, 212, 245, 171, 11, 129, 91, 86, 120, 143, 238, 189, 102, 253, 116, 183,
      184, 14, 172, 158, 232, 178, 210, 105, 225, 169, 26, 4, 69, 17, 247, 67,
      198, 37, 161, 50, 51, 147, 190, 12, 206, 234, 187, 64, 150, 248, 181, 88,
      221, 98, 192, 200, 6, 138, 186, 133, 21, 145, 149, 94, 63, 170, 218, 42,
      228, 146, 16, 209, 68, 113, 165, 2, 15, 9, 166, 128, 173, 83, 61, 167,
      31, 153, 57, 148, 40, 18, 75, 220, 19, 132, 122, 201, 239, 130, 174, 123,
      35, 117, 114, 191, 112, 97, 80, 46, 175, 1, 95, 45, 182, 246, 82, 237,
      242, 125, 230, 244, 252, 34, 109, 177, 89, 204, 235, 32, 119, 65, 59, 25,
      219, 7, 13, 205, 115, 52, 185, 195, 142, 3, 66, 249, 74, 118, 131, 30,
      196, 87, 164, 176, 223, 47, 71, 8, 229, 236, 231, 154, 36, 111, 53, 141,
      56, 211, 233, 110, 215, 168, 58, 33, 162, 28, 151, 60, 250, 106, 79, 197,
      188, 199, 213, 227, 76, 96, 240, 140, 77, 99, 23, 193, 54, 136, 254, 124,
      217, 5, 101, 194, 0, 255, 43, 160, 103, 72, 108, 216, 85, 55, 226, 207,
      39, 159, 243, 224, 81, 135, 202, 152, 144, 93, 180, 126, 24, 44, 78, 214,
      20, 70, 62, 134, 127, 156, 29, 251, 92, 222, 155, 73, 139, 49, 41, 107,
      22, 48, 90, 137, 84, 121, 27, 104, 179, 163, 203, 157, 241, 208, 10, 100
    )

    // Encoded log message table; entries are decoded on first use by decrypt().
    private val encoded: Array<String?> = unpackAll()
    /**
     * Cache of decoded texts, filled lazily by decrypt at the same index as the encoded table.
     */
    private val decoded: Array<String?> = arrayOfNulls(22)

    private val log = Logger.getInstance(JoinSession::class.java)

    private fun unpackAll(): Array<String?> {
      val strings = arrayOfNulls<String>(22)
      val count = unpack("", 17, 106, strings, 0)
      unpack("", 36, 118, strings, count)
      return strings
    }

    // Each segment is prefixed by its length; the first segment's length is given.
    private fun unpack(blob: String, firstLength: Int, key: Int, out: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var pos = -1
      if (blob.isEmpty()) return count
      while (true) {
        pos++
        val chars = blob.substring(pos, pos + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor MASK[j % 7])).toChar()
        }
        out[count++] = String(chars).intern()
        pos += length
        if (pos >= blob.length) {
          return count
        }
        length = blob[pos].code
      }
    }

    /**
     * Maps id and key to a table index and decodes that entry only once. Two running bytes are
     * derived from seed xor key: the low byte for even positions and the next byte for odd ones.
     * Each is lowered by a KEYS value chosen by the first character, XORed into the characters and
     * re-mixed with each decoded character.
     */
    private fun decrypt(id: Int, seed: Int, key: Int): String {
      val index = (id xor key xor 0x30e2) and 0xffff
      var text = decoded[index]
      if (text == null) {
        val chars = encoded[index]!!.toCharArray()
        val shift = KEYS[chars[0].code and 0xff]
        val mixed = seed xor key
        var even = (mixed and 0xff) - shift
        // Keeps the running byte within 0..255, e.g. a low byte of 10 minus a shift of 20 gives
        // -10, which wraps to 246.
        if (even < 0) {
          even += 256
        }
        var odd = ((mixed and 0xffff) ushr 8) - shift
        if (odd < 0) {
          odd += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor even).toChar()
            even = (((even ushr 3) or (even shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[j].code) and 0xff
          }
        }
        text = String(chars).intern()
        decoded[index] = text
      }
      return text
    }

    private fun disposeSession(`this`: JoinSession) {
      val key = 54449423975147L.toInt()
      log.debug {
        decrypt(2123596140 - 20325, 2123596140 - 18884, key) + `this`.sessionId +
          decrypt(2123596140 - 20326, -2123596140 - -22895, key)
      }
      // Runs on every termination path, so the manager stops tracking the session however it ends.
      `this`.confirmation.removeSession(`this`)
    }

    private fun handleState(`this`: JoinSession, state: JoinState?) {
      // Declined or guest-limit answers are published without a wire, which makes adviseFlow
      // terminate the lifetime. Other answers wait up to two seconds for connect to select an
      // allowed wire.
      when (state) {
        JoinState.DECLINED, JoinState.GUEST_LIMIT_REACHED -> `this`.resultFuture.complete(null to state)
        else -> if (`this`.selectedWire == null) {
          // No allowed wire yet: wait briefly, then complete with whichever wire is known.
          delayFuture(Duration.ofSeconds(2))
            .thenAccept { x: Unit -> retryState(`this`, state, x) }
        } else {
          // A wire was already selected in connect, so the answer is published immediately.
          `this`.completeWith(state!!)
        }
      }
    }

    private fun retryState(`this`: JoinSession, state: JoinState?, x: Unit) {
      // Fires after the delay; a wire selected in the meantime is used, and if the result was
      // already published this call does nothing.
      `this`.completeWith(state!!)
    }

    private fun adviseFlow(
      `this`: JoinSession,
      result: Pair<n?, JoinState?>,
      t: Throwable?
    ): Any {
      val wire = result.first ?: return `this`.lifetime.terminate()

      val flow = wire.b() ?: return `this`.lifetime.terminate()

      // The subscription lasts only as long as this session's lifetime.
      flow.advise(`this`.lifetime.lifetime) { onFlowEvent(`this`, it) }
      return Unit
    }

    private fun onFlowEvent(`this`: JoinSession, e: D) {
      // s.t and i.t events are ignored; any other D value ends the session.
      if (e == s.t) return

      if (e == i.t) return

      `this`.lifetime.terminate()
    }

    private fun resolveResult(
      wire: n,
      result: Pair<n?, JoinState?>,
      error: Throwable?
    ): g {
      val key = 88765612976312L.toInt()
      val resultWire = result.first
      val state = result.second
      log.debug {
        decrypt(1523819820 + 45855, 1523819820 + 55131, key) + wire.b() +
          decrypt(1523819820 + 45852, -1523819820 - 23999, key) + resultWire?.b() +
          decrypt(1523819820 + 45853, -1523819820 - 42999, key) + state
      }


      // A null result wire comes from a declined or guest-limit answer and applies to every
      // caller. A different non-null wire means another connection was chosen, so this caller gets
      // g.DECLINED.
      val isSameWire = resultWire === wire || resultWire == null
      log.debug { decrypt(1523819820 + 45858, -1523819820 - 43501, key) + isSameWire }
      if (!isSameWire) {
        return g.DECLINED
      }

      // Maps the four JoinState values one-to-one onto g. JoinState.DECLINED becomes
      // g.USER_DECLINED, kept apart from the g.DECLINED returned for a mismatched wire.
      return when (state!!) {
        JoinState.DECLINED -> g.USER_DECLINED
        JoinState.GUEST_LIMIT_REACHED -> g.GUEST_LIMIT_REACHED
        JoinState.ACCEPTED -> g.ACCEPTED
        JoinState.PASSWORD_REQUIRED -> g.PASSWORD_REQUIRED
      }
    }

  }

}
