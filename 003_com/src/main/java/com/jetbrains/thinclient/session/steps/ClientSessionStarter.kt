/*
 * Runs one step of a thin-client session. execute passes the server URI to z.D.b() and starts a
 * background coroutine that writes a session fingerprint built from that URI and the current
 * client identity. connect stores the user name, then runs two coroutines side by side that both
 * collect the connection-info StateFlow on the EDT; one of them is wrapped in a retry loop with
 * tracing spans. Collecting a StateFlow never finishes on its own, so connect ends only through an
 * exception or cancellation. Every span name, log text and the step description is built at
 * runtime by decryptString from a string table that the companion fills when the class loads.
 */
package com.jetbrains.thinclient.session.steps

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.b.R.R
import com.intellij.platform.split.connection.b.R.k
import com.intellij.platform.split.connection.b.z
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.session.ClientIdentity
import com.jetbrains.thinclient.session.ConnectionInfo

import io.opentelemetry.api.trace.StatusCode

import java.net.URI
import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow

/**
 * userName is only applied when connect runs, while serverUri is used by execute and by the
 * fingerprint it writes.
 */
class ClientSessionStarter(private val userName: String, private val serverUri: URI) : Step {
  /**
   * Decoded once per instance so that describe returns the same cached text on every call.
   */
  private val description: String = decryptString(-1520674140 + 41768, 1520674140 - 14489, 4287898018918L.toInt())

  override fun describe(): String = description

  /**
   * The fingerprint write is launched as a separate coroutine, so execute returns without waiting
   * for it, and a failure in that write does not surface here.
   */
  override suspend fun execute() {
    z.D.b().b(serverUri)
    z.D.b().b().launch {
      writeFingerprint(serverUri)
    }
  }

  /**
   * The user name is stored before either coroutine starts, so both connection paths see it.
   * Inside coroutineScope, an exception in either the launched child or the inline call cancels
   * the other, and the scope rethrows it; that is the only way this function ends.
   */
  suspend fun connect(connectionInfoFlow: StateFlow<ConnectionInfo>, serverName: String): Nothing {
    LocalUserSettings.setUserName(userName)
    coroutineScope {
      launch { connectOnEdtOf(connectionInfoFlow) }
      connectOnEdt(connectionInfoFlow)
    }
  }

  private suspend fun connectOnEdt(connectionInfoFlow: StateFlow<ConnectionInfo>): Nothing {
    // The collector is empty, so the coroutine's only effect is to stay suspended on the EDT for
    // as long as the flow is collected. Because StateFlow collection never completes, the function
    // is typed Nothing.
    withContext(Dispatchers.EDT) {
      connectionInfoFlow.collect { }
    }
  }

  // Keeps reconnecting inside a tracing span until cancelled or a fatal connection error occurs
  private suspend fun connectOnEdtOf(connectionInfoFlow: StateFlow<ConnectionInfo>): Nothing {
    // Only the low 32 bits survive seed.toInt(), and that truncated value is what every
    // decryptString call in this method uses.
    val seed = 135515209243851L
    // This call is made once, before the loop, not on every reconnect attempt.
    z.D.b().b(true)
    while (true) {
      // This checks for cancellation at the top of each attempt, so a cancelled scope stops the
      // loop even when the previous attempt ended in a swallowed exception.
      coroutineContext.ensureActive()
      try {
        val tracer = TelemetryManager.getTracer(RDCT)
        val timeSpanName = decryptString(-401205270 + 60797, -401074200 - 50790, seed.toInt())
        // This first span is started and ended at once, so it only marks the moment of each
        // attempt. The longer span below covers the attempt itself.
        val timeSpanInit = tracer.spanBuilder(timeSpanName + decryptString(-401205270 + 60796, -401205270 + 62715, seed.toInt())).startSpan()
        timeSpanInit.end()
        val timeSpan = tracer.spanBuilder(timeSpanName).startSpan()

        try {
          // The span is current only while connectOnEdt runs, and use closes the scope before the
          // finally block ends the span.
          timeSpan.makeCurrent().use {
            connectOnEdt(connectionInfoFlow)
          }
        }
        catch (ex: CancellationException) {
          throw ex
        }
        catch (ex: Throwable) {
          timeSpan.setStatus(StatusCode.ERROR)
          throw ex
        }
        finally {
          // The span ends on every exit path, including cancellation, so no attempt leaves an open
          // span.
          timeSpan.end()
        }
      }
      catch (ex: k) {
        logger.info(decryptString(-401205270 + 60801, -401074200 - 41237, seed.toInt()) + ex.message
                    + decryptString(-401205270 + 60800, 401205270 - 64345, seed.toInt()))
        throw ex
      }
      catch (ex: R) {
        logger.info(decryptString(-401205270 + 60799, -401074200 - 47982, seed.toInt()) + ex.message
                    + decryptString(-401205270 + 60798, -401205270 + 64233, seed.toInt()))
      }
      catch (ex: CancellationException) {
        logger.info(decryptString(-401205270 + 60805, -401205270 + 64832, seed.toInt()))
        throw ex
      }
      catch (ex: Throwable) {
        logger.error(decryptString(-401205270 + 60804, 401074200 + 46610, seed.toInt()), ex)
      }
    }
  }

  private fun writeFingerprint(uri: URI) {
    val seed = 2395057710153L
    // If looking up the current client identity throws, a fixed decoded string is used as the
    // client id, so the fingerprint is still written.
    val clientId = runCatching { ClientIdentity.instance.current() }
      .getOrElse { decryptString(1534043280 + 22878, 1534043280 - 145, seed.toInt()) }
    val clientFingerprint = ClientFingerprint.from(uri, clientId)
    FingerprintJsonManager().writeSessionFingerprint(clientFingerprint)
  }

  companion object {
    /**
     * This returns the table array itself, not a copy, so any write by a caller changes what
     * decryptString later reads.
     */
    fun getStringTable(): Array<String?> = encodedStrings

    /**
     * The table has 17 slots. The second unpack call starts at the count returned by the first, so
     * the two batches fill consecutive slots.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(17).also { strings ->
      val count = unpackStrings(strings, 0, "", 8, 23)
      unpackStrings(strings, count, "", 9, 4)
    }
    /**
     * This is a cache parallel to encodedStrings: slot i holds the decoded form of
     * encodedStrings[i] once decryptString has needed it.
     */
    private val decodedStrings = arrayOfNulls<String>(17)
    private val logger = Logger.getInstance(Companion::class.java)

    // Splits a packed blob into length-prefixed chunks and unmasks each one
    private fun unpackStrings(target: Array<String?>, start: Int, packed: String, firstLength: Int, key: Int): Int {
      // pos starts at -1 because each pass increments it first. After a chunk is read, pos +=
      // length lands on the character whose code gives the next chunk's length.
      var count = start
      var length = firstLength
      var pos = -1
      while (true) {
        pos++
        val chars = packed.substring(pos, minOf(pos + length, packed.length)).toCharArray()
        var i = 0
        if (chars.isNotEmpty()) do {
          // The mask cycles with period 7 by character position within the chunk, and is combined
          // with key. For example, key 23 with mask 98 gives 23 xor 98 = 117, and the character
          // code is xored with 117.
          val mask = when (i % 7) {
            0 -> 98
            1 -> 25
            2 -> 85
            3 -> 39
            4 -> 55
            5 -> 98
            else -> 19
          }
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
          i++
        }
        while (i < chars.size)
        // Each chunk fills the next slot, and the returned count tells a later call where to
        // continue.
        target[count++] = String(chars).intern()
        pos += length
        if (pos >= packed.length) {
          return count
        }
        length = packed[pos].code
      }
    }

    // Decodes an obfuscated string constant on first use and caches it
    private fun decryptString(id: Int, salt: Int, seed: Int): String {
      // Only the low 16 bits of id xor seed xor the constant are kept, and that value picks both
      // the encoded entry and its cache slot.
      val index = (id xor seed xor 0xffff99a8.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first encoded character selects a starting offset from this fixed
        // 256-entry table.
        val start = when (chars[0].code and 0xff) {
          0 -> 27
          1 -> 102
          2 -> 186
          3 -> 104
          4 -> 59
          5 -> 6
          6 -> 147
          7 -> 249
          8 -> 61
          9 -> 93
          10 -> 200
          11 -> 50
          12 -> 211
          13 -> 79
          14 -> 133
          15 -> 224
          16 -> 0
          17 -> 45
          18 -> 243
          19 -> 37
          20 -> 120
          21 -> 217
          22 -> 242
          23 -> 17
          24 -> 16
          25 -> 245
          26 -> 64
          27 -> 176
          28 -> 31
          29 -> 3
          30 -> 236
          31 -> 153
          32 -> 255
          33 -> 248
          34 -> 41
          35 -> 132
          36 -> 69
          37 -> 74
          38 -> 62
          39 -> 66
          40 -> 130
          41 -> 199
          42 -> 148
          43 -> 156
          44 -> 46
          45 -> 187
          46 -> 5
          47 -> 155
          48 -> 188
          49 -> 36
          50 -> 54
          51 -> 167
          52 -> 85
          53 -> 110
          54 -> 44
          55 -> 114
          56 -> 203
          57 -> 250
          58 -> 119
          59 -> 87
          60 -> 251
          61 -> 26
          62 -> 9
          63 -> 47
          64 -> 2
          65 -> 51
          66 -> 97
          67 -> 171
          68 -> 21
          69 -> 169
          70 -> 99
          71 -> 80
          72 -> 233
          73 -> 100
          74 -> 235
          75 -> 68
          76 -> 184
          77 -> 151
          78 -> 115
          79 -> 218
          80 -> 173
          81 -> 232
          82 -> 77
          83 -> 172
          84 -> 129
          85 -> 121
          86 -> 32
          87 -> 70
          88 -> 144
          89 -> 252
          90 -> 201
          91 -> 78
          92 -> 94
          93 -> 12
          94 -> 76
          95 -> 182
          96 -> 198
          97 -> 161
          98 -> 226
          99 -> 112
          100 -> 205
          101 -> 237
          102 -> 28
          103 -> 98
          104 -> 136
          105 -> 52
          106 -> 202
          107 -> 11
          108 -> 210
          109 -> 214
          110 -> 90
          111 -> 19
          112 -> 164
          113 -> 206
          114 -> 122
          115 -> 75
          116 -> 48
          117 -> 177
          118 -> 195
          119 -> 125
          120 -> 111
          121 -> 128
          122 -> 60
          123 -> 20
          124 -> 65
          125 -> 178
          126 -> 239
          127 -> 162
          128 -> 96
          129 -> 231
          130 -> 73
          131 -> 103
          132 -> 175
          133 -> 244
          134 -> 223
          135 -> 53
          136 -> 238
          137 -> 55
          138 -> 117
          139 -> 39
          140 -> 141
          141 -> 145
          142 -> 127
          143 -> 229
          144 -> 92
          145 -> 106
          146 -> 63
          147 -> 8
          148 -> 15
          149 -> 25
          150 -> 146
          151 -> 131
          152 -> 241
          153 -> 7
          154 -> 219
          155 -> 179
          156 -> 189
          157 -> 180
          158 -> 67
          159 -> 183
          160 -> 71
          161 -> 192
          162 -> 142
          163 -> 1
          164 -> 152
          165 -> 109
          166 -> 222
          167 -> 23
          168 -> 181
          169 -> 227
          170 -> 118
          171 -> 105
          172 -> 207
          173 -> 163
          174 -> 38
          175 -> 166
          176 -> 10
          177 -> 13
          178 -> 4
          179 -> 58
          180 -> 35
          181 -> 14
          182 -> 228
          183 -> 213
          184 -> 165
          185 -> 137
          186 -> 196
          187 -> 204
          188 -> 174
          189 -> 124
          190 -> 170
          191 -> 107
          192 -> 194
          193 -> 220
          194 -> 30
          195 -> 126
          196 -> 116
          197 -> 154
          198 -> 89
          199 -> 42
          200 -> 33
          201 -> 135
          202 -> 240
          203 -> 49
          204 -> 123
          205 -> 24
          206 -> 113
          207 -> 108
          208 -> 88
          209 -> 143
          210 -> 158
          211 -> 225
          212 -> 95
          213 -> 234
          214 -> 22
          215 -> 18
          216 -> 81
          217 -> 83
          218 -> 29
          219 -> 160
          220 -> 215
          221 -> 101
          222 -> 168
          223 -> 253
          224 -> 247
          225 -> 57
          226 -> 91
          227 -> 185
          228 -> 72
          229 -> 82
          230 -> 230
          231 -> 212
          232 -> 43
          233 -> 221
          234 -> 246
          235 -> 138
          236 -> 84
          237 -> 209
          238 -> 197
          239 -> 191
          240 -> 190
          241 -> 40
          242 -> 134
          243 -> 216
          244 -> 149
          245 -> 86
          246 -> 150
          247 -> 34
          248 -> 193
          249 -> 159
          250 -> 254
          251 -> 157
          252 -> 56
          253 -> 208
          254 -> 139
          else -> 140
        }
        // Two running keys are derived from salt xor seed: the low byte for even positions and the
        // second byte for odd positions, each reduced by start and wrapped into 0..255. For
        // example, a low byte of 10 with start 27 gives 10 - 27 = -17, plus 256 = 239.
        val mixed = salt xor seed
        var even = (mixed and 0xff) - start
        if (even < 0) {
          even += 256
        }
        var odd = ((mixed and 0xffff) ushr 8) - start
        if (odd < 0) {
          odd += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor even).toChar()
            // The key rotates right by 3 within 8 bits, and is then mixed with the character just
            // decoded, so each output character depends on all earlier ones at the same parity.
            // For example, a key of 0x01 rotates to 0x20 before the xor.
            even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The decoded string is interned and cached, so later calls with the same index return it
        // without decoding again.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
