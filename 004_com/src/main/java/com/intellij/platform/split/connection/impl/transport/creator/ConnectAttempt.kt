/*
 * Runs one attempt to obtain a transport from a connector inside a nested lifetime, hands the
 * transport to the owning registry and completes a shared future with it. The suspend method run()
 * connects, attaches the transport, asks the registry whether it is ready, and then races to
 * complete the future. If there is no transport, the registry refuses it, the future was already
 * completed or any throwable occurs, it reports to owner.onCreatorTerminated with the attempt's
 * counter, future, key, retry count and nested lifetime. Log texts come from a companion string
 * table that is unpacked once and decoded lazily per entry.
 */
package com.intellij.platform.split.connection.impl.transport.creator

import com.intellij.platform.split.connection.impl.transport.channel.CreatorRegistry
import com.intellij.platform.split.connection.impl.transport.channel.TransportInfo
import com.intellij.platform.split.connection.impl.transport.channel.Transport2 as ConnectionTarget
import com.intellij.platform.split.connection.transport.channel.LogHolder2 as LogHolder

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

/**
 * State for a single attempt. Every constructor value except lifetimeDefinition is passed
 * unchanged to onCreatorTerminated on each failure path, so the registry can decide what happens
 * next from retryCount, counter and key.
 */
internal class ConnectAttempt(
  private val lifetimeDefinition: LifetimeDefinition,
  private val connector: ConnectionTarget,
  private val logPrefix: String,
  private val retryCount: Int,
  private val owner: CreatorRegistry,
  private val future: CompletableFuture<TransportInfo>,
  private val counter: AtomicInteger,
  private val key: String,
) {

  companion object {
    /**
     * Raw table filled by the companion init block and read by slot in decodeString; it must hold
     * an entry at every slot that decodeString is asked for.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Cache parallel to encryptedStrings, with the same 18 slots; a null entry means that slot has
     * not been decoded yet.
     */
    private val decodedStrings: Array<String?>

    // Unpacks the encoded string table: two packed sources, each chunk prefixed by its length.
    init {
      // Eighteen output slots; count is the index of the next free slot and grows by one per
      // chunk.
      val decoded = arrayOfNulls<String>(18)
      var count = 0
      var packed = ""
      var packedLength = packed.length
      // Length of the first chunk of the first source; each later chunk's length is read from the
      // character just before it.
      var chunkLength = 21
      // Starts at -1 because each pass does pos++ first: the first chunk is then substring(0, 21),
      // pos becomes 21 where the next length character sits, and the following pass skips it with
      // pos = 22.
      var pos = -1
      var xorKey = 27
      var secondTable = false
      while (true) {
        if (packed.isEmpty()) break
        pos++
        val chars = packed.substring(pos, pos + chunkLength).toCharArray()
        var charIndex = 0
        do {
          // The per-character constant cycles with charIndex modulo 7, and each character is XORed
          // with xorKey XOR that constant, so the same xorKey yields seven different masks.
          val rotating = when (charIndex % 7) {
            0 -> 68
            1 -> 19
            2 -> 47
            3 -> 49
            4 -> 125
            5 -> 117
            else -> 110
          }
          chars[charIndex] = (chars[charIndex].code xor (xorKey xor rotating)).toChar()
          charIndex++
        } while (charIndex < chars.size)
        // Each decoded chunk takes the next slot in order, so slot numbers follow the chunk order
        // across both sources.
        decoded[count++] = String(chars).intern()
        pos += chunkLength
        // When characters remain, the one at pos is the next chunk length and the loop goes on in
        // the same source.
        if (pos < packedLength) {
          chunkLength = packed[pos].code
          continue
        }
        // The second source has been used up, so unpacking ends here.
        if (secondTable) {
          break
        }
        // Switches to the second source, with its own first chunk length and xorKey; pos is reset
        // to -1 so its first chunk also starts at index 0.
        secondTable = true
        packed = ""
        packedLength = packed.length
        chunkLength = 25
        pos = -1
        xorKey = 42
      }
      encryptedStrings = decoded
      // The cache starts empty and is filled on demand by decodeString.
      decodedStrings = arrayOfNulls(18)
    }

    // Decodes one entry of the string table and caches the result.
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // In Kotlin, xor and `and` share a precedence and group left to right, so this is ((index
      // xor key) xor 1787) masked to 16 bits. The result must fall in 0..17, or the array access
      // throws.
      val slot = index xor key xor 1787 and 65535
      // Each slot is decoded at most once; later calls return the cached string.
      if (decodedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first stored character picks shift from the table below; the cases
        // cover 0 to 254, and else covers 255.
        val selector = chars[0].code and 255
        val shift: Int
        when (selector) {
          0 -> shift = 79
          1 -> shift = 114
          2 -> shift = 110
          3 -> shift = 87
          4 -> shift = 9
          5 -> shift = 199
          6 -> shift = 108
          7 -> shift = 89
          8 -> shift = 168
          9 -> shift = 74
          10 -> shift = 102
          11 -> shift = 1
          12 -> shift = 206
          13 -> shift = 150
          14 -> shift = 122
          15 -> shift = 86
          16 -> shift = 100
          17 -> shift = 198
          18 -> shift = 255
          19 -> shift = 156
          20 -> shift = 105
          21 -> shift = 10
          22 -> shift = 133
          23 -> shift = 32
          24 -> shift = 42
          25 -> shift = 138
          26 -> shift = 243
          27 -> shift = 19
          28 -> shift = 61
          29 -> shift = 115
          30 -> shift = 109
          31 -> shift = 139
          32 -> shift = 153
          33 -> shift = 56
          34 -> shift = 116
          35 -> shift = 59
          36 -> shift = 80
          37 -> shift = 7
          38 -> shift = 50
          39 -> shift = 112
          40 -> shift = 66
          41 -> shift = 2
          42 -> shift = 155
          43 -> shift = 20
          44 -> shift = 148
          45 -> shift = 186
          46 -> shift = 131
          47 -> shift = 183
          48 -> shift = 41
          49 -> shift = 204
          50 -> shift = 178
          51 -> shift = 111
          52 -> shift = 250
          53 -> shift = 142
          54 -> shift = 235
          55 -> shift = 129
          56 -> shift = 215
          57 -> shift = 191
          58 -> shift = 23
          59 -> shift = 244
          60 -> shift = 240
          61 -> shift = 159
          62 -> shift = 180
          63 -> shift = 53
          64 -> shift = 174
          65 -> shift = 207
          66 -> shift = 242
          67 -> shift = 35
          68 -> shift = 11
          69 -> shift = 60
          70 -> shift = 27
          71 -> shift = 57
          72 -> shift = 33
          73 -> shift = 209
          74 -> shift = 15
          75 -> shift = 221
          76 -> shift = 93
          77 -> shift = 85
          78 -> shift = 170
          79 -> shift = 126
          80 -> shift = 96
          81 -> shift = 141
          82 -> shift = 77
          83 -> shift = 67
          84 -> shift = 165
          85 -> shift = 230
          86 -> shift = 176
          87 -> shift = 43
          88 -> shift = 83
          89 -> shift = 147
          90 -> shift = 201
          91 -> shift = 14
          92 -> shift = 167
          93 -> shift = 192
          94 -> shift = 211
          95 -> shift = 169
          96 -> shift = 13
          97 -> shift = 63
          98 -> shift = 106
          99 -> shift = 154
          100 -> shift = 185
          101 -> shift = 98
          102 -> shift = 65
          103 -> shift = 45
          104 -> shift = 119
          105 -> shift = 21
          106 -> shift = 82
          107 -> shift = 195
          108 -> shift = 70
          109 -> shift = 224
          110 -> shift = 143
          111 -> shift = 175
          112 -> shift = 157
          113 -> shift = 253
          114 -> shift = 76
          115 -> shift = 205
          116 -> shift = 179
          117 -> shift = 46
          118 -> shift = 132
          119 -> shift = 248
          120 -> shift = 189
          121 -> shift = 200
          122 -> shift = 229
          123 -> shift = 163
          124 -> shift = 218
          125 -> shift = 187
          126 -> shift = 245
          127 -> shift = 4
          128 -> shift = 146
          129 -> shift = 6
          130 -> shift = 216
          131 -> shift = 75
          132 -> shift = 24
          133 -> shift = 47
          134 -> shift = 55
          135 -> shift = 190
          136 -> shift = 228
          137 -> shift = 88
          138 -> shift = 44
          139 -> shift = 184
          140 -> shift = 231
          141 -> shift = 128
          142 -> shift = 252
          143 -> shift = 152
          144 -> shift = 121
          145 -> shift = 225
          146 -> shift = 52
          147 -> shift = 103
          148 -> shift = 69
          149 -> shift = 38
          150 -> shift = 49
          151 -> shift = 197
          152 -> shift = 95
          153 -> shift = 227
          154 -> shift = 160
          155 -> shift = 222
          156 -> shift = 194
          157 -> shift = 37
          158 -> shift = 18
          159 -> shift = 64
          160 -> shift = 166
          161 -> shift = 3
          162 -> shift = 78
          163 -> shift = 58
          164 -> shift = 212
          165 -> shift = 251
          166 -> shift = 118
          167 -> shift = 145
          168 -> shift = 22
          169 -> shift = 25
          170 -> shift = 137
          171 -> shift = 181
          172 -> shift = 149
          173 -> shift = 92
          174 -> shift = 117
          175 -> shift = 107
          176 -> shift = 81
          177 -> shift = 8
          178 -> shift = 91
          179 -> shift = 144
          180 -> shift = 36
          181 -> shift = 113
          182 -> shift = 62
          183 -> shift = 232
          184 -> shift = 220
          185 -> shift = 162
          186 -> shift = 177
          187 -> shift = 134
          188 -> shift = 97
          189 -> shift = 120
          190 -> shift = 214
          191 -> shift = 94
          192 -> shift = 196
          193 -> shift = 247
          194 -> shift = 127
          195 -> shift = 48
          196 -> shift = 173
          197 -> shift = 5
          198 -> shift = 135
          199 -> shift = 0
          200 -> shift = 34
          201 -> shift = 123
          202 -> shift = 28
          203 -> shift = 223
          204 -> shift = 233
          205 -> shift = 17
          206 -> shift = 226
          207 -> shift = 236
          208 -> shift = 39
          209 -> shift = 182
          210 -> shift = 210
          211 -> shift = 140
          212 -> shift = 239
          213 -> shift = 72
          214 -> shift = 208
          215 -> shift = 237
          216 -> shift = 99
          217 -> shift = 31
          218 -> shift = 30
          219 -> shift = 130
          220 -> shift = 68
          221 -> shift = 12
          222 -> shift = 188
          223 -> shift = 158
          224 -> shift = 151
          225 -> shift = 84
          226 -> shift = 51
          227 -> shift = 202
          228 -> shift = 71
          229 -> shift = 101
          230 -> shift = 104
          231 -> shift = 40
          232 -> shift = 26
          233 -> shift = 241
          234 -> shift = 171
          235 -> shift = 203
          236 -> shift = 238
          237 -> shift = 219
          238 -> shift = 249
          239 -> shift = 234
          240 -> shift = 136
          241 -> shift = 54
          242 -> shift = 29
          243 -> shift = 172
          244 -> shift = 125
          245 -> shift = 161
          246 -> shift = 73
          247 -> shift = 193
          248 -> shift = 217
          249 -> shift = 90
          250 -> shift = 213
          251 -> shift = 164
          252 -> shift = 246
          253 -> shift = 254
          254 -> shift = 16
          else -> shift = 124
        }
        // The low byte of seed XOR key seeds the mask for even positions and the next byte seeds
        // the mask for odd positions.
        val mixed = seed xor key
        // The subtraction wraps into 0..255: for example, a low byte of 10 with shift 79 gives
        // -69, which becomes 187.
        var evenKey = (mixed and 255) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 65535) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate rolling masks. After each character is XORed, its
        // mask becomes the new character code XOR (mask shl 5 or mask ushr 3), cut to 8 bits, so
        // every output depends on the characters before it at the same parity.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (chars[position].code xor (evenKey shl 5 or (evenKey ushr 3))) and 255
          } else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (chars[position].code xor (oddKey shl 5 or (oddKey ushr 3))) and 255
          }
        }
        // Interned and stored so that repeated log calls reuse one instance.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

  /**
   * Makes one connection attempt and ends in exactly one of three ways: completing the future,
   * calling onCreatorTerminated, or returning after onCreatorTerminated on the null-transport
   * path. The finally block logs the exit in every case.
   */
  suspend fun run() {
    // The Long is cut to its low 32 bits. The same value is used as the key in every decodeString
    // call in this method.
    val key = 122791637538869L.toInt()
    val attemptLogger = LogHolder.logger
    // Checking isDebugEnabled first means debug texts are neither decoded nor concatenated when
    // debug logging is off.
    if (attemptLogger.isDebugEnabled) {
      attemptLogger.debug(logPrefix + decodeString(-1477421040 - 31042, -1477421040 - 52580, key), null)
    }

    // The child lifetime goes both to connect and to onCreatorTerminated; as an rd nested lifetime
    // it ends when lifetimeDefinition is terminated.
    val nested = lifetimeDefinition.createNested()

    // the exit without a created transport logs its own closing message
    var finishedWithoutTransport = false
    try {
      val connectLogger = LogHolder.logger
      if (connectLogger.isDebugEnabled) {
        connectLogger.debug(logPrefix + decodeString(-1477421040 - 31041, -1477421040 - 51016, key) + connector.transportName, null)
      }

      // connect may return null, which is handled below as a failed attempt rather than as an
      // exception.
      val transport = connector.connect(nested)

      // Logged before the null check, so this info line prints "null" for the name when no
      // transport was created.
      LogHolder.logger.info(logPrefix + decodeString(-1477421040 - 31044, -1477421040 - 45470, key) + transport?.name)

      if (transport == null) {
        val missingLogger = LogHolder.logger
        if (missingLogger.isDebugEnabled) {
          missingLogger.debug(logPrefix + decodeString(-1477421040 - 31043, -1477421040 - 41921, key), null)
        }
        // The registry gets the whole attempt context, including itself as an argument, and the
        // nested lifetime it may act on.
        owner.onCreatorTerminated(counter, owner, future, this.key, retryCount, logPrefix, connector, nested)
        // This is the only place the flag is set, so returns after a transport exists and
        // exceptions all log the other closing message.
        finishedWithoutTransport = true
        return
      }

      // The retry count is stored on the transport before the registry sees it.
      transport.setCounter(retryCount)
      owner.attachTransport(logPrefix, transport)
      // The transport is attached first and only then checked, so the check runs against a
      // transport the registry already holds.
      val accepted = owner.checkTransportReady(logPrefix, transport)

      if (!accepted) {
        LogHolder.logger.info(logPrefix + decodeString(-1477421040 - 31045, 1477421040 + 47916, key) + transport.name
                                   + decodeString(-1477421040 - 31048, 1477421040 + 31552, key))
        // The transport was refused: the attempt is reported as terminated and the future stays
        // untouched.
        owner.onCreatorTerminated(counter, owner, future, this.key, retryCount, logPrefix, connector, nested)
        return
      }

      LogHolder.logger.info(logPrefix + decodeString(-1477421040 - 31050, 1477421040 + 45159, key) + transport.name
                                 + decodeString(-1477421040 - 31049, 1477421040 + 30652, key))
      // complete returns false if the future was already completed or cancelled, for example by
      // another attempt that got there first.
      val completed = future.complete(transport)

      val completeLogger = LogHolder.logger
      if (completeLogger.isDebugEnabled) {
        completeLogger.debug(logPrefix + decodeString(-1477421040 - 31052, -1477421040 - 44762, key) + transport.name
                             + decodeString(-1477421040 - 31051, -1477421040 - 36966, key) + completed, null)
      }

      // This transport lost the race, so its connection is closed here, since no caller will
      // receive it through the future.
      if (!completed) {
        LogHolder.logger.warn(logPrefix + decodeString(-1477421040 - 31054, 1477421040 + 30975, key) + transport.name
                                   + decodeString(-1477421040 - 31053, -1477421040 - 53246, key))
        transport.connection.close()
        owner.onCreatorTerminated(counter, owner, future, this.key, retryCount, logPrefix, connector, nested)
        return
      }

      LogHolder.logger.info(logPrefix + decodeString(-1477421040 - 31056, 1477421040 + 27587, key) + transport.name)
    }
    catch (e: Throwable) {
      // Catching Throwable means coroutine cancellation and failures from the owner calls also end
      // here, and each of them reports termination.
      LogHolder.logger.debug(logPrefix + decodeString(-1477421040 - 31055, -1477421040 - 31814, key) + connector.transportName
                                  + decodeString(-1477421040 - 31026, -1477421040 - 44294, key) + e.message, e)
      owner.onCreatorTerminated(counter, owner, future, this.key, retryCount, logPrefix, connector, nested)
    }
    finally {
      // Runs on every exit path, including the early returns and the catch, and logs one of two
      // closing messages chosen by finishedWithoutTransport.
      val finishLogger = LogHolder.logger
      if (finishLogger.isDebugEnabled) {
        if (finishedWithoutTransport) {
          finishLogger.debug(logPrefix + decodeString(-1477421040 - 31046, -1477421040 - 51652, key), null)
        }
        else {
          finishLogger.debug(logPrefix + decodeString(-1477421040 - 31047, -1477421040 - 51000, key), null)
        }
      }
    }
  }

}
