/*
 * Wraps an open SocketChannel as a Connection and runs a background coroutine, bound to the given
 * Lifetime, that finishes the connect, polls the channel and publishes ConnectedState,
 * DisconnectedState or a ConnectionError into the connected property. Each change of that property
 * is logged together with its previous value. When the lifetime terminates, the coroutine is
 * cancelled and closeChannelOnCancel closes the channel. The name prefix and log texts come from
 * decryptString, which decodes entries of a companion-held table on first use and caches the
 * results.
 */
package com.intellij.platform.split.connection.R.R

import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.platform.split.connection.config.registry.ConnectionSettings
import com.intellij.platform.split.connection.R.ConnectedState
import com.intellij.platform.split.connection.R.ConnectionError
import com.intellij.platform.split.connection.R.ConnectionState as DisconnectedState
import com.intellij.platform.split.connection.R.LockedProperty
import com.jetbrains.rd.platform.codeWithMe.util.launchAndJoinOnTerminationWithSoftCancellation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseWithPrev
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runInterruptible
import java.io.IOException
import java.nio.channels.ByteChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds

// Exposes a SocketChannel as a Connection and tracks its connected state
internal class SocketConnection(lifetime: Lifetime, name: String, private val channel: SocketChannel) : Connection {
  /**
   * The caller's name gets a prefix from the string table, and every log line written by
   * monitorConnection starts with this combined name.
   */
  override val name: String = decryptString(283304585, 283280061, 98427482239451L) + name
  /**
   * Written by monitorConnection as the socket moves through connect, connected and disconnect or
   * error.
   */
  override val connected: LockedProperty = LockedProperty()
  /**
   * This is the same SocketChannel object, so reads and writes go straight to the socket, and
   * closing the channel ends both.
   */
  override val byteChannel: ByteChannel = channel

  init {
    // require throws IllegalArgumentException for a channel that is already closed; the message
    // lambda is only evaluated on failure.
    require(channel.isOpen) {
      this.name + decryptString(283304590, 283289849, 98427482239451L) + javaClass.simpleName +
      decryptString(283304591, 283290750, 98427482239451L)
    }

    // adviseWithPrev supplies the earlier value, which may be absent on the first notification, so
    // it is converted with asNullable before describing the change.
    connected.adviseWithPrev(lifetime) { prev, new ->
      ConnectionLogs.logger().info(describeStateChange(prev.asNullable, new))
    }

    // Launches the monitor on Dispatchers.IO, tied to the lifetime; closeChannelOnCancel is handed
    // over as the cancel action, and the configured CONNECTED_CHECK_INTERVAL value is passed
    // alongside it.
    lifetime.launchAndJoinOnTerminationWithSoftCancellation(
      decryptString(283304588, 283296369, 98427482239451L),
      ConnectionSettings.CONNECTED_CHECK_INTERVAL.getKey().getValue(),
      ::closeChannelOnCancel,
      Dispatchers.IO,
    ) {
      monitorConnection()
    }
  }

  /**
   * Runs three phases in order: complete the connect, wait until isConnected is true, then poll
   * until it turns false, publishing the matching state after each phase.
   */
  private suspend fun monitorConnection() {
    val seed = 97901171856831L
    val logger = ConnectionLogs.logger()
    // Polls every 10 ms while connecting and every 50 ms once connected; for example, a connect
    // that completes after 35 ms is seen on about the fourth check.
    val connectCheckPeriod = 10.milliseconds
    val connectedCheckPeriod = 50.milliseconds
    try {
      try {
        logger.debug { name + decryptString(-1687304471, 1687303814, seed) }
        logger.trace { name + decryptString(-1687304474, -1687300483, seed) }
        // runInterruptible lets coroutine cancellation interrupt the blocking finishConnect call;
        // on a non-blocking channel the call may return before the connection is done, which is
        // why the loop below still waits.
        runInterruptible { channel.finishConnect() }
      }
      catch (e: Throwable) {
        // A failed connect is logged, stored as a ConnectionError and ends monitoring without ever
        // reporting a connected state.
        logger.warn(name + decryptString(-1687304473, -1687321898, seed), e)
        connected.trySetValue(ConnectionError(e))
        return
      }
      logger.trace { name + decryptString(-1687304476, 1687321604, seed) }
      // The loop stops once the socket connects or once someone closes the channel, whichever
      // happens first.
      while (!channel.isConnected && channel.isOpen) {
        delay(connectCheckPeriod)
      }
      // A channel closed before it connected counts as an error, not a disconnect, so a fresh
      // IOException is wrapped in ConnectionError.
      if (!channel.isOpen) {
        logger.trace { name + decryptString(-1687304475, 1687304720, seed) }
        connected.trySetValue(ConnectionError(IOException(decryptString(-1687304478, 1687310243, seed))))
        return
      }
      logger.debug { name + decryptString(-1687304477, -1687293680, seed) }
      connected.set(ConnectedState)
      logger.debug { name + decryptString(-1687304480, 1687298594, seed) }
      try {
        // Each delay is a cancellation point, so cancelling the coroutine ends this loop by
        // throwing from delay.
        while (channel.isConnected) {
          delay(connectedCheckPeriod)
        }
      }
      catch (e: Throwable) {
        logger.debug { name + decryptString(-1687304450, -1687320704, seed) }
        // Even when leaving by an exception the state becomes disconnected; rethrowing lets the
        // outer handlers decide between cancellation and error.
        connected.set(DisconnectedState)
        throw e
      }
      logger.debug { name + decryptString(-1687304479, -1687303444, seed) }
      // Normal end of the connected phase, reached when isConnected returns false.
      connected.set(DisconnectedState)
      logger.debug { name + decryptString(-1687304449, -1687307183, seed) }
    }
    catch (e: CancellationException) {
      // kotlinx CancellationException is a typealias of
      // java.util.concurrent.CancellationException, so coroutine cancellation lands here and is
      // rethrown so the coroutine completes as cancelled rather than being recorded as an error.
      logger.debug { name + decryptString(-1687304452, -1687299689, seed) }
      throw e
    }
    catch (e: Throwable) {
      // Any other failure, including one rethrown from the polling phase, is logged with its
      // message and stored as a ConnectionError.
      logger.warn(name + decryptString(-1687304451, -1687310757, seed) + e.message, e)
      connected.trySetValue(ConnectionError(e))
    }
  }

  /**
   * Cancels the monitor job first, then closes the channel if it is still open; closing also
   * releases any thread blocked on the socket.
   */
  private fun closeChannelOnCancel(job: Job) {
    job.cancel()
    if (channel.isOpen) {
      val logger = ConnectionLogs.logger()
      try {
        channel.close()
      }
      catch (e: ProcessCanceledException) {
        // Both kinds of cancellation propagate to the caller, while any other failure while
        // closing is only logged.
        throw e
      }
      catch (e: CancellationException) {
        throw e
      }
      catch (e: Throwable) {
        logger.warn(null, e)
      }
    }
  }

  companion object {
    // Encoded string table and the lazily filled cache of decoded entries
    private val encodedStrings: Array<String?>
    /**
     * Cache of decoded strings, indexed by the same slot as encodedStrings and filled by
     * decryptString on first access.
     */
    private val decodedStrings: Array<String?>

    init {
      // Builds up to 24 entries: each chunk's characters are XORed with key xor a mask picked by
      // position % 7; for example position 9 gives 9 % 7 = 2, mask 47, and on the first pass a
      // value of 60 xor 47 = 19.
      val strings = arrayOfNulls<String>(24)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 8
      var offset = -1
      var key = 60
      var lastPass = false
      while (true) {
        if (data.isEmpty()) break
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        var position = 0
        do {
          val mask = when (position % 7) {
            0 -> 18
            1 -> 4
            2 -> 47
            3 -> 102
            4 -> 114
            5 -> 63
            else -> 71
          }
          chars[position] = (chars[position].code xor (key xor mask)).toChar()
          position++
        } while (position < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        // While data remains, the character at offset holds the length of the next entry.
        if (offset < dataLength) {
          // each following entry is prefixed by its length
          chunkLength = data[offset].code
          continue
        }
        // After the first source is used up, a second pass runs with chunk length 7 and key 114;
        // lastPass stops the loop after that pass.
        if (lastPass) {
          break
        }
        data = ""
        dataLength = data.length
        chunkLength = 7
        offset = -1
        key = 114
        lastPass = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(24)
    }

    /**
     * Maps index and seed to a slot, decodes that slot's entry once with two rolling 8-bit keys
     * for even and odd positions, then returns the cached interned string.
     */
    private fun decryptString(index: Int, key: Int, seed: Long): String {
      val seedBits = seed.toInt()
      // Combines index, the low 32 bits of the seed and a constant, then keeps the low 16 bits as
      // the slot.
      val slot = (index xor seedBits xor 0xffff9351.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the entry's first character selects a starting value from this 256-entry
        // table.
        val start = when (chars[0].code and 0xff) {
          0 -> 207
          1 -> 76
          2 -> 69
          3 -> 105
          4 -> 58
          5 -> 210
          6 -> 176
          7 -> 153
          8 -> 188
          9 -> 251
          10 -> 18
          11 -> 118
          12 -> 148
          13 -> 4
          14 -> 163
          15 -> 78
          16 -> 190
          17 -> 155
          18 -> 218
          19 -> 55
          20 -> 56
          21 -> 250
          22 -> 211
          23 -> 209
          24 -> 242
          25 -> 71
          26 -> 142
          27 -> 122
          28 -> 14
          29 -> 90
          30 -> 134
          31 -> 102
          32 -> 124
          33 -> 70
          34 -> 243
          35 -> 222
          36 -> 10
          37 -> 60
          38 -> 119
          39 -> 115
          40 -> 179
          41 -> 167
          42 -> 5
          43 -> 224
          44 -> 231
          45 -> 138
          46 -> 95
          47 -> 73
          48 -> 121
          49 -> 117
          50 -> 201
          51 -> 97
          52 -> 206
          53 -> 106
          54 -> 96
          55 -> 236
          56 -> 81
          57 -> 80
          58 -> 33
          59 -> 164
          60 -> 29
          61 -> 31
          62 -> 46
          63 -> 54
          64 -> 94
          65 -> 230
          66 -> 205
          67 -> 11
          68 -> 23
          69 -> 116
          70 -> 3
          71 -> 67
          72 -> 246
          73 -> 232
          74 -> 166
          75 -> 208
          76 -> 248
          77 -> 149
          78 -> 196
          79 -> 32
          80 -> 157
          81 -> 172
          82 -> 30
          83 -> 178
          84 -> 109
          85 -> 227
          86 -> 36
          87 -> 104
          88 -> 213
          89 -> 192
          90 -> 200
          91 -> 245
          92 -> 197
          93 -> 0
          94 -> 47
          95 -> 100
          96 -> 175
          97 -> 204
          98 -> 183
          99 -> 229
          100 -> 161
          101 -> 41
          102 -> 199
          103 -> 91
          104 -> 215
          105 -> 234
          106 -> 48
          107 -> 181
          108 -> 162
          109 -> 171
          110 -> 77
          111 -> 203
          112 -> 113
          113 -> 212
          114 -> 34
          115 -> 226
          116 -> 216
          117 -> 68
          118 -> 53
          119 -> 244
          120 -> 152
          121 -> 185
          122 -> 219
          123 -> 111
          124 -> 247
          125 -> 131
          126 -> 74
          127 -> 228
          128 -> 195
          129 -> 140
          130 -> 24
          131 -> 21
          132 -> 19
          133 -> 9
          134 -> 241
          135 -> 6
          136 -> 147
          137 -> 198
          138 -> 133
          139 -> 110
          140 -> 39
          141 -> 8
          142 -> 99
          143 -> 12
          144 -> 2
          145 -> 177
          146 -> 130
          147 -> 223
          148 -> 84
          149 -> 233
          150 -> 57
          151 -> 86
          152 -> 141
          153 -> 217
          154 -> 114
          155 -> 220
          156 -> 146
          157 -> 15
          158 -> 66
          159 -> 240
          160 -> 103
          161 -> 173
          162 -> 92
          163 -> 28
          164 -> 13
          165 -> 126
          166 -> 254
          167 -> 22
          168 -> 189
          169 -> 45
          170 -> 174
          171 -> 98
          172 -> 1
          173 -> 44
          174 -> 125
          175 -> 75
          176 -> 129
          177 -> 17
          178 -> 191
          179 -> 63
          180 -> 144
          181 -> 150
          182 -> 182
          183 -> 168
          184 -> 237
          185 -> 120
          186 -> 193
          187 -> 235
          188 -> 65
          189 -> 123
          190 -> 252
          191 -> 88
          192 -> 42
          193 -> 214
          194 -> 165
          195 -> 158
          196 -> 239
          197 -> 202
          198 -> 27
          199 -> 25
          200 -> 139
          201 -> 20
          202 -> 7
          203 -> 82
          204 -> 159
          205 -> 184
          206 -> 107
          207 -> 156
          208 -> 83
          209 -> 160
          210 -> 170
          211 -> 87
          212 -> 26
          213 -> 61
          214 -> 59
          215 -> 194
          216 -> 89
          217 -> 136
          218 -> 40
          219 -> 151
          220 -> 62
          221 -> 38
          222 -> 79
          223 -> 225
          224 -> 51
          225 -> 64
          226 -> 180
          227 -> 255
          228 -> 187
          229 -> 37
          230 -> 238
          231 -> 43
          232 -> 127
          233 -> 221
          234 -> 132
          235 -> 169
          236 -> 253
          237 -> 85
          238 -> 49
          239 -> 186
          240 -> 143
          241 -> 154
          242 -> 249
          243 -> 108
          244 -> 16
          245 -> 52
          246 -> 93
          247 -> 145
          248 -> 135
          249 -> 50
          250 -> 128
          251 -> 137
          252 -> 101
          253 -> 72
          254 -> 112
          else -> 35
        }
        val mixed = key xor seedBits
        // Each key byte minus start is wrapped into 0..255; for example a low byte of 10 with
        // start 20 gives -10, which becomes 246.
        var evenKey = (mixed and 0xff) - start
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - start
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The shift pair is an 8-bit rotate right by 3, so a key of 1 becomes 32 before the
            // XOR; because each decoded character is fed back into its key, positions must be
            // processed in order from 0.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Interning and caching mean later calls for the same slot return the same instance
        // without decoding again.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
