/*
 * Runs a client QUIC connection to one peer over a shared datagram socket, using the quiche native
 * library through JNA. Socket callbacks queue datagrams from the peer and signal `wakeupQueue`; a
 * dedicated daemon thread waits on that queue (bounded by quiche's timer), feeds the datagrams
 * into the connection, and moves the connection state from connecting to connected, closed or
 * error. On the same thread it drains readable streams into `receivedQueue`, writes `toSendQueue`
 * onto stream 4, and flushes outgoing packets back to the socket. Ending the lifetime joins that
 * thread and resets the state, and the thread frees the native connection when it exits.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.trace
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.quic.QuicheCommon.assertQuicheError
import com.intellij.platform.split.connection.network.quic.QuicheCommon.getQuicheErrorName
import com.intellij.platform.split.connection.network.quic.QuicheCommon.isQuicheErrDone
import com.intellij.platform.split.connection.network.quic.QuicheCommon.toBoolean
import com.intellij.platform.split.connection.network.quic.QuicheCommon.toByte
import com.intellij.platform.split.connection.network.quic.QuicheCommon.toNativeSize
import com.intellij.platform.split.connection.R.ConnectionState as ClosedState
import com.intellij.platform.split.connection.R.ConnectedState
import com.intellij.platform.split.connection.R.ConnectingState
import com.intellij.platform.split.connection.R.ConnectionError
import com.intellij.platform.split.connection.R.LockedProperty
import com.jetbrains.quiche.stubs.quiche_recv_info
import com.jetbrains.quiche.stubs.quiche_send_info
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.string.printToString
import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.ptr.LongByReference
import com.sun.jna.ptr.PointerByReference
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.random.Random

class QuicClientStreamTransport(
  private val lifetime: Lifetime,
  private val localSocket: IDatagramSocketWrapper,
  private val peer: InetSocketAddress,
  private val hostName: String,
  private val idleTimeout: Duration,
) : QuicStreamTransport() {

  /**
   * Includes the peer address, so log lines and the thread name tell connections to different
   * peers apart.
   */
  override val name: String = decodeString(-433546655, 433528805, 76020487596851L.toInt()) + peer

  /**
   * State holder that only the QUIC thread advances after construction, and that the lifetime
   * termination handler resets.
   */
  private val myConnectionState = LockedProperty()
  private val localSockAddress: SockAddrI
  private val peerSockAddr: SockAddrI
  private val connection: PointerByReference

  /**
   * Filled by the socket callback thread and drained only by the QUIC thread, so the blocking
   * queue is the hand-off between them.
   */
  private val socketReceivedDatagrams = LinkedBlockingQueue<Pair<InetSocketAddress, ByteArray>>()
  override val receivedQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  override val toSendQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()
  /**
   * Values are never read; the QUIC thread polls this queue as an interruptible timed wait, and
   * any add ends the wait early.
   */
  override val wakeupQueue: BlockingDeque<Boolean> = LinkedBlockingDeque()

  init {
    // The socket must already be bound; a null local address fails construction here.
    val localAddress = localSocket.localAddress!!
    localSockAddress = localAddress.getQuicheSockAddr()
    peerSockAddr = peer.getQuicheSockAddr()

    // Every state change is logged together with its previous value.
    myConnectionState.adviseWithPrev(lifetime) { old, new ->
      logger.info(decodeName(old.asNullable, new))
    }

    localSocket.adviseOnSpecificAddressPackets(lifetime, peer) { bytes ->
      val packetKey = 17354817130922L.toInt()
      logger.trace {
        "$name" + decodeString(-1145708341, -1145709746, packetKey) + peer.printToString() +
        decodeString(-1145708342, 1145703285, packetKey) + bytes.size
      }
      // Only datagrams from `peer` reach the connection, and they wait here until the QUIC
      // thread's next iteration.
      socketReceivedDatagrams.add(peer to bytes)
      wakeupQueue.add(true)
    }
    // Datagrams from any other address are only traced, never fed to the connection.
    localSocket.adviseOnRemainingPackets(lifetime) { address, bytes ->
      val remainingKey = 65798235484325L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace("$name" + decodeString(-663502392, 663501732, remainingKey) + address.printToString() +
                     decodeString(-663502395, 663497338, remainingKey) + bytes.size)
      }
    }
    // Makes the first wait return at once, so the first iteration runs `quiche_conn_send` without
    // waiting for quiche's timer.
    wakeupQueue.add(true)

    // Created after the callbacks are registered; datagrams arriving before the thread starts
    // simply stay queued.
    connection = quicConnection()
    val key = 76020487596851L.toInt()
    if (logger.isTraceEnabled) {
      logger.trace("$name" + decodeString(-433546654, 433540889, key))
    }

    val quicThreadHandle = thread(isDaemon = true, name = decodeString(-433546653, 433532267, key) + peer, priority = 10) {
      quicThread()
    }
    // Joins the thread before resetting the state, so the reset comes after the thread's own final
    // state change and after the connection is freed.
    lifetime.onTermination {
      val terminationKey = 98426344799955L.toInt()
      logger.trace { "$name" + decodeString(-1420734529, 1420722606, terminationKey) }
      ThreadUtil.gracefullyJoinThread(quicThreadHandle)
      myConnectionState.reset(ClosedState)
    }
  }

  /**
   * Builds the connection with a 16-byte random source connection ID and a config carrying the
   * idle timeout and two protocol identifiers; the returned handle is owned by the QUIC thread,
   * which frees it.
   */
  private fun quicConnection(): PointerByReference {
    val key = 41183065376729L.toInt()
    val scidCapacity = 16
    val scid: ByteArray = Random.nextBytes(scidCapacity)
    val config = QuicheConfig()
    config.setCommonSensibleOptions(idleTimeout)
    config.setSupportedProtocols(arrayOf(
      decodeString(-1376012666, 1376009944, key),
      decodeString(-1376012665, -1376009190, key)
    ))
    val connection = Quiche.library.quiche_connect(
      hostName,
      scid,
      NativeSize(scidCapacity.toLong()),
      localSockAddress.getQuicheSockAddr(),
      localSockAddress.getNativeSize(),
      peerSockAddr.getQuicheSockAddr(),
      peerSockAddr.getNativeSize(),
      config.getPointer())
    return connection
  }

  override val connected: LockedProperty
    get() = myConnectionState


  /**
   * Runs the whole connection on one thread, so no quiche call on `connection` runs concurrently;
   * each iteration waits, receives, updates the state, reads streams, writes queued data and
   * flushes packets, in that order.
   */
  private fun quicThread() {
    val key = 67810132678423L.toInt()
    // Native memory reused for every `quiche_send_info` in the flush loop and cleared in
    // `finally`.
    val nativeMemory = Memory(512)
    val bufferSize = 65536
    // the normal exit and the error exits log different messages after the connection is freed
    var loopFinished = false

    try {
      val buffer: ByteBuffer = ByteBuffer.allocate(bufferSize)
      val fin = ByteBuffer.allocate(1)
      logger.info("$name" + decodeString(1189013067, -1189018283, key))

      while (LockedProperty.isActive(myConnectionState)) {
        logger.trace {
          "$name" + decodeString(1189013068, -1189019045, key) +
          Quiche.library.quiche_conn_timeout_as_millis(connection) + decodeString(1189013069, -1188997302, key)
        }
        val timeout = Quiche.library.quiche_conn_timeout_as_nanos(connection)
        // A negative timeout falls back to a 1 s wait; for example −1 becomes 1_000_000_000 ns.
        val timeoutNanos = if (timeout < 0) 1000_000_000L else timeout
        wakeupQueue.poll(timeoutNanos, TimeUnit.NANOSECONDS)

        // Checked again after the wait, because the lifetime or the state may have changed while
        // the thread slept.
        if (lifetime.isNotAlive || !LockedProperty.isActive(myConnectionState)) {
          logger.info("$name" + decodeString(1189013070, -1189003375, key) + myConnectionState.value +
                      decodeString(1189013071, 1188987834, key) + lifetime.isAlive)
          break
        }

        // Drains every queued datagram before the timer and state checks, so they see all input
        // received so far.
        while (true) {
          val pair = socketReceivedDatagrams.poll() ?: break
          logger.trace {
            "$name" + decodeString(1189013072, 1189018546, key) + pair.first.printToString() +
            decodeString(1189013073, -1188998961, key) + toNativeSize(pair.second.size)
          }
          val buf = pair.second
          val recvInfo = quiche_recv_info(
            peerSockAddr.getQuicheSockAddr(),
            peerSockAddr.size(),
            localSockAddress.getQuicheSockAddr(),
            localSockAddress.size()
          )
          val done = Quiche.library.quiche_conn_recv(
            connection,
            ByteBuffer.wrap(buf),
            toNativeSize(buf.size),
            recvInfo
          ).toLong()
          // A failing receive ends in the `Throwable` handler below, which records a
          // `ConnectionError`.
          assertQuicheError(decodeString(1189013074, 1188994510, key), done)
        }

        // Called on every iteration, not only when the wait timed out.
        Quiche.library.quiche_conn_on_timeout(connection)

        // Establishment is only checked while connecting, so a later state is never overwritten
        // with `ConnectedState`.
        if (myConnectionState.value == ConnectingState) {
          val established = Quiche.library.quiche_conn_is_established(connection).toBoolean()
          logger.trace { "$name" + decodeString(1189013075, -1188988756, key) + established }
          if (established) {
            myConnectionState.set(ConnectedState)
          }
        }

        // A close seen while connected is a normal close; while still connecting it is reported as
        // a timeout error; in any other state the loop goes on.
        if (Quiche.library.quiche_conn_is_closed(connection).toBoolean()) {
          when (myConnectionState.value) {
            ConnectedState -> {
              myConnectionState.set(ClosedState)
              break
            }
            ConnectingState -> {
              myConnectionState.set(ConnectionError(QuicTimeoutException(decodeString(1189013076, -1188987390, key))))
              break
            }
            else -> {
            }
          }
        }

        if (LockedProperty.isConnected(myConnectionState)) {
          // The iterator is native memory and is freed in `finally` even when a stream read
          // throws.
          val readable = Quiche.library.quiche_conn_readable(connection)
          try {
            while (true) {
              val streamId = LongByReference()
              if (!Quiche.library.quiche_stream_iter_next(readable, streamId).toBoolean()) {
                break
              }
              val count = Quiche.library.quiche_conn_stream_recv(
                connection,
                streamId.value,
                buffer,
                toNativeSize(buffer.capacity()),
                fin).toLong()

              assertQuicheError(decodeString(1189013077, -1188988733, key), count)
              logger.trace {
                "$name" + decodeString(1189013078, -1188999163, key) + streamId.value + " " + count +
                decodeString(1189013079, -1189012894, key)
              }
              // Copies exactly `count` bytes, because `buffer` is reused for the next stream read.
              receivedQueue.add(buffer.array().copyOf(count.toInt()))
              // A finished stream closes the whole connection as an application close with error
              // code 0 and no reason bytes.
              if (fin.get(0).toBoolean()) {
                logger.info("$name" + decodeString(1189013080, 1189013234, key))
                val closeResult = Quiche.library.quiche_conn_close(connection, toByte(true), 0L, Pointer.NULL, toNativeSize(0))
                if (closeResult < 0) {
                  logger.warn(decodeString(1189013081, 1189015141, key) + getQuicheErrorName(closeResult))
                }
                myConnectionState.set(ClosedState)
                break
              }
            }
          }
          finally {
            Quiche.library.quiche_stream_iter_free(readable)
          }
        }

        // Data may be written once the handshake is done, or earlier while early data is allowed.
        val canSend = Quiche.library.quiche_conn_is_established(connection).toBoolean()
        val inEarlyData = Quiche.library.quiche_conn_is_in_early_data(connection).toBoolean()
        logger.trace {
          "$name" + decodeString(1189013082, 1189016444, key) + canSend +
          decodeString(1189013083, -1188990448, key) + inEarlyData
        }

        if (canSend || inEarlyData) {
          while (true) {
            val arr = toSendQueue.poll() ?: break
            // All outgoing data goes to stream ID 4 without fin, so the stream stays open.
            val successCount = Quiche.library.quiche_conn_stream_send(
              connection,
              4L,
              arr,
              toNativeSize(arr.size),
              toByte(false)
            ).toLong()
            // Done means no room now; the array goes back to the front, keeping its order ahead of
            // later arrays, and writing stops until the next iteration.
            if (successCount.isQuicheErrDone()) {
              logger.trace { decodeString(1189013084, -1188995032, key) + arr.size }
              addToSendQueue(arr)
              break
            }
            assertQuicheError(decodeString(1189013085, -1189005310, key), successCount)
            // Reporting more bytes than offered throws, which the outer handler turns into a
            // `ConnectionError`.
            if (successCount > arr.size) {
              throw IOException(decodeString(1189013086, 1189009211, key) + successCount +
                                decodeString(1189013087, -1189007280, key) + arr.size)
            }
            // On a partial write the unsent tail is put back in front; for example 1000 offered
            // and 600 taken puts back 400 bytes, and the loop then retries them.
            if (successCount < arr.size) {
              logger.trace {
                "$name" + decodeString(1189013088, -1189013871, key) + successCount +
                decodeString(1189013089, 1188996177, key) + arr.size
              }
              addToSendQueue(arr.copyOfRange(successCount.toInt(), arr.size))
              // Zero accepted bytes stops the loop, otherwise it would poll the same array again
              // at once.
              if (successCount == 0L) {
                break
              }
            }
          }
        }

        while (true) {
          // Resets the position before each packet because the same buffer is filled on every
          // call.
          buffer.rewind()
          logger.trace {
            "$name" + decodeString(1189013090, 1189011483, key) + buffer.capacity() +
            decodeString(1189013091, -1188993512, key) + buffer.printToString()
          }
          val quicheSendInfo = quiche_send_info(nativeMemory)
          val outLen = Quiche.library.quiche_conn_send(
            connection,
            buffer,
            toNativeSize(buffer.capacity()),
            quicheSendInfo
          ).toLong()
          logger.trace { "$name" + decodeString(1189013092, 1189019173, key) + outLen + decodeString(1189013093, -1189000131, key) }

          // Done means no packets are left to send for now; this is the only normal way out of the
          // flush loop.
          if (outLen.isQuicheErrDone()) {
            break
          }
          assertQuicheError(decodeString(1189013094, -1189005485, key), outLen)
          logger.trace { "$name" + decodeString(1189013095, -1189005348, key) + outLen + decodeString(1189013096, 1188990188, key) }
          try {
            logger.trace {
              "$name" + decodeString(1189013097, -1188990419, key) + outLen +
              decodeString(1189013098, 1189005686, key) + localSocket.localAddress.printToString() +
              decodeString(1189013099, -1189013182, key) + peer.printToString()
            }
            // Sends a copy of exactly `outLen` bytes, since `buffer` is overwritten by the next
            // packet.
            localSocket.send(buffer.array().copyOf(outLen.toInt()), peer)
          }
          catch (e: IOException) {
            // A failed socket send is only logged and the loop moves on to the next packet.
            logger.warn("$name" + decodeString(1189013102, 1188998478, key) + e.message, e)
          }
        }
      }
      // Reached only when the loop exits by `break` or by its condition, not through an exception.
      loopFinished = true
    }
    catch (interruptedE: InterruptedException) {
      logger.info("$name" + decodeString(1189013104, 1189014560, key))
    }
    catch (e: Throwable) {
      logger.warn("$name" + decodeString(1189013106, 1189015655, key) + e.message, e)
      // Any other failure, including quiche errors and the oversized-write `IOException`, becomes
      // the connection's error state.
      myConnectionState.set(ConnectionError(e))
    }
    finally {
      // Runs on every exit path, so the native connection is freed exactly once, by this thread.
      Quiche.library.quiche_conn_free(connection)
      nativeMemory.clear()
      if (!loopFinished) {
        logger.info("$name" + decodeString(1189013105, 1188987268, key))
      }
    }
    if (loopFinished) {
      logger.info("$name" + decodeString(1189013103, 1189000644, key))
    }
  }

  /**
   * Puts data at the head so it goes out before anything queued later, and signals a wakeup so the
   * next iteration does not wait for quiche's timer.
   */
  private fun addToSendQueue(arr: ByteArray) {
    toSendQueue.addFirst(arr)
    wakeupQueue.add(true)
  }

  companion object {
    /**
     * Holds up to 60 entries indexed by `decodeString`; `decodedStrings` caches each entry once it
     * has been decoded.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Builds the encoded string table from the packed literals.
    init {
      // Each chunk of `data` is XORed char by char with `mask xor salt`, where the salt follows
      // the char's position modulo 7, and the char right after a chunk gives the length of the
      // next one; after the first block a second block is read with its own chunk length and mask.
      val strings = arrayOfNulls<String>(60)
      var count = 0
      var data = ""
      var length = data.length
      var chunkLength = 8
      var position = -1
      var mask = 68
      var lastPart = false
      while (true) {
        if (data.isEmpty()) break
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          val salt = when (index % 7) {
            0 -> 78
            1 -> 19
            2 -> 24
            3 -> 71
            4 -> 79
            5 -> 123
            else -> 87
          }
          chars[index] = (chars[index].code xor (mask xor salt)).toChar()
          index++
        }
        while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < length) {
          chunkLength = data[position].code
          continue
        }
        if (lastPart) {
          break
        }
        lastPart = true
        data = ""
        length = data.length
        chunkLength = 33
        position = -1
        mask = 9
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(60)
    }

    // Decodes and caches the string table entry addressed by the id and key.
    private fun decodeString(id: Int, salt: Int, key: Int): String {
      // The index keeps the low 16 bits of `id xor key xor 0x3157`, and it must land inside the
      // 60-entry tables or the array access throws.
      val index = (id xor key xor 0x3157) and 0xffff
      // Each entry is decoded at most once; later calls return the cached, interned string.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The starting shift comes from the low byte of the entry's first char through a fixed
        // table, with 208 for any byte not listed.
        val shift = when (chars[0].code and 0xff) {
          0 -> 192
          1 -> 190
          2 -> 214
          3 -> 141
          4 -> 118
          5 -> 221
          6 -> 101
          7 -> 44
          8 -> 133
          9 -> 230
          10 -> 189
          11 -> 26
          12 -> 187
          13 -> 163
          14 -> 229
          15 -> 233
          16 -> 125
          17 -> 103
          18 -> 168
          19 -> 45
          20 -> 100
          21 -> 143
          22 -> 223
          23 -> 228
          24 -> 37
          25 -> 60
          26 -> 154
          27 -> 140
          28 -> 250
          29 -> 109
          30 -> 87
          31 -> 7
          32 -> 56
          33 -> 25
          34 -> 19
          35 -> 96
          36 -> 121
          37 -> 142
          38 -> 134
          39 -> 249
          40 -> 231
          41 -> 224
          42 -> 182
          43 -> 255
          44 -> 241
          45 -> 112
          46 -> 104
          47 -> 153
          48 -> 122
          49 -> 14
          50 -> 2
          51 -> 72
          52 -> 145
          53 -> 164
          54 -> 180
          55 -> 6
          56 -> 70
          57 -> 42
          58 -> 185
          59 -> 89
          60 -> 251
          61 -> 61
          62 -> 74
          63 -> 27
          64 -> 172
          65 -> 40
          66 -> 161
          67 -> 157
          68 -> 129
          69 -> 139
          70 -> 36
          71 -> 97
          72 -> 210
          73 -> 71
          74 -> 201
          75 -> 212
          76 -> 159
          77 -> 58
          78 -> 195
          79 -> 18
          80 -> 82
          81 -> 149
          82 -> 207
          83 -> 95
          84 -> 218
          85 -> 236
          86 -> 110
          87 -> 15
          88 -> 88
          89 -> 240
          90 -> 215
          91 -> 169
          92 -> 130
          93 -> 59
          94 -> 131
          95 -> 238
          96 -> 35
          97 -> 198
          98 -> 191
          99 -> 9
          100 -> 206
          101 -> 4
          102 -> 117
          103 -> 247
          104 -> 20
          105 -> 0
          106 -> 183
          107 -> 52
          108 -> 98
          109 -> 196
          110 -> 175
          111 -> 32
          112 -> 234
          113 -> 39
          114 -> 171
          115 -> 222
          116 -> 219
          117 -> 76
          118 -> 29
          119 -> 254
          120 -> 136
          121 -> 13
          122 -> 162
          123 -> 202
          124 -> 48
          125 -> 113
          126 -> 123
          127 -> 178
          128 -> 203
          129 -> 135
          130 -> 237
          131 -> 148
          132 -> 1
          133 -> 105
          134 -> 66
          135 -> 47
          136 -> 173
          137 -> 23
          138 -> 69
          139 -> 65
          140 -> 167
          141 -> 99
          142 -> 94
          143 -> 174
          144 -> 83
          145 -> 147
          146 -> 17
          147 -> 150
          148 -> 30
          149 -> 21
          150 -> 34
          151 -> 33
          152 -> 41
          153 -> 116
          154 -> 245
          155 -> 226
          156 -> 188
          157 -> 244
          158 -> 28
          159 -> 84
          160 -> 165
          161 -> 246
          162 -> 146
          163 -> 3
          164 -> 12
          165 -> 79
          166 -> 16
          167 -> 209
          168 -> 184
          169 -> 92
          170 -> 252
          171 -> 77
          172 -> 156
          173 -> 49
          174 -> 124
          175 -> 114
          176 -> 46
          177 -> 177
          178 -> 158
          179 -> 31
          180 -> 127
          181 -> 155
          182 -> 166
          183 -> 235
          184 -> 57
          185 -> 91
          186 -> 63
          187 -> 216
          188 -> 50
          189 -> 8
          190 -> 217
          191 -> 186
          192 -> 170
          193 -> 199
          194 -> 5
          195 -> 51
          196 -> 93
          197 -> 62
          198 -> 243
          199 -> 137
          200 -> 55
          201 -> 38
          202 -> 225
          203 -> 200
          204 -> 78
          205 -> 111
          206 -> 132
          207 -> 144
          208 -> 10
          209 -> 68
          210 -> 64
          211 -> 75
          212 -> 120
          213 -> 181
          214 -> 11
          215 -> 90
          216 -> 86
          217 -> 151
          218 -> 106
          219 -> 115
          220 -> 194
          221 -> 160
          222 -> 253
          223 -> 232
          224 -> 128
          225 -> 67
          226 -> 227
          227 -> 176
          228 -> 102
          229 -> 211
          230 -> 119
          231 -> 81
          232 -> 248
          233 -> 242
          234 -> 213
          235 -> 43
          236 -> 108
          237 -> 80
          238 -> 53
          239 -> 239
          240 -> 179
          241 -> 197
          242 -> 220
          243 -> 204
          244 -> 205
          245 -> 73
          246 -> 107
          247 -> 138
          248 -> 85
          249 -> 54
          250 -> 24
          251 -> 22
          252 -> 126
          253 -> 193
          254 -> 152
          else -> 208
        }
        // The low byte of `salt xor key` seeds the key for even positions and the next byte seeds
        // the key for odd positions; each has the shift subtracted and is wrapped into 0..255.
        val mixed = salt xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate rolling keys; after each char its key is rotated
        // right by 3 bits within a byte and XORed with the decoded char, so every result depends
        // on the chars before it.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

}
