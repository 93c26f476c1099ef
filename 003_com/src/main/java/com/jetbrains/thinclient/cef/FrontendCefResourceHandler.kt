/*
 * Serves Chromium embedded browser resource requests by forwarding each request over an rd model
 * and streaming the answer back into CEF. processRequest starts a resourceRequest task and stores
 * the resulting response model, getResponseHeaders copies that model into CEF's response, and
 * readResponse then pulls body bytes chunk by chunk through nextDataChunk into one reusable
 * ByteBuffer. All task results arrive on callbackScheduler and resume CEF through its CefCallback,
 * and cancel ends the shared lifetime that every task subscription is bound to. Log text is built
 * from a string table in the companion object, which is unpacked once and decoded lazily per
 * entry.
 */
package com.jetbrains.thinclient.cef

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import com.intellij.openapi.util.registry.Registry
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.nio.ByteBuffer
import com.intellij.openapi.diagnostic.Logger

private val LOG = Logger.getInstance(FrontendCefResourceHandler::class.java)

/**
 * browserId and requestId are used only in the log prefix, frame travels with the outgoing
 * request, and callbackScheduler is where every task result handler runs.
 */
class FrontendCefResourceHandler(private val browserId: Int,
                                 private val model: RdCefBrowser,
                                 private val frame: RdCefFrame?,
                                 private val requestId: Long,
                                 private val callbackScheduler: IScheduler) : CefResourceHandler {
  // Every startAndAdviseOn call is bound to this lifetime, so terminating it in cancel drops all
  // pending result handlers; it is never recreated, so an instance serves one request only.
  private val lifetime = LifetimeDefinition()

  // Assigned only when the resourceRequest task succeeds, so getResponseHeaders and readResponse
  // rely on CEF calling them after callback.Continue; reading it earlier throws
  // UninitializedPropertyAccessException.
  private lateinit var responseModel: RdCefResponse

  // A registry integer read with default 16 and bounds 1 to 1024, multiplied by 1024, so the
  // default buffer is 16 * 1024 = 16384 bytes.
  private val packetSize = Registry.intValue(decryptString(-581295450 + -(-22002).toChar().code,
                                                           581295450 + (-5385).toChar().code,
                                                           80323897009888L.toInt()), 16, 1, 1024) * 1024
  // Flipping a fresh buffer sets its limit to 0, so remaining() is 0 and the first readResponse
  // goes straight to fetching a chunk.
  private val buffer = ByteBuffer.allocate(packetSize).flip()
  private var eof = false

  // Always returns true, meaning the request is accepted and its outcome is reported later through
  // callback rather than synchronously.
  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log {
      decryptString(727045290 + (-19533).toChar().code, 727045290 + (-10614).toChar().code,
                    82657372722743L.toInt()) + request
    }

    val startRequest = RdCefResourceRequest(request.toModel(), frame)
    // The handler runs on callbackScheduler; success with a usable status lets CEF proceed to
    // getResponseHeaders, while every other outcome cancels the load.
    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, startRequest) { result ->
      when (result) {
        is RdTaskResult.Success -> {
          responseModel = result.value
          log {
            decryptString(442492320 + (-578).toChar().code, -442492320 + -(-9310).toChar().code,
                          58265968885046L.toInt()) + responseModel.printToString()
          }
          // A negative status means failure: for example status -1 cancels, while 200 or 404
          // continues so CEF reads the headers.
          if (responseModel.status < 0) {
            callback.cancel()
          }
          else {
            callback.Continue()
          }
        }
        is RdTaskResult.Cancelled -> {
          // Cancelled and Fault both leave responseModel unset and cancel the CEF callback, so CEF
          // never asks for headers or body.
          log { decryptString(965199480 + (-25678).toChar().code, 965199480 + 16109, 102586259094595L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decryptString(-2119008690 - 24372, 2119008690 + 24808, 30144256426356L.toInt()) }
          callback.cancel()
        }
      }
    }
    return true
  }

  // Called by CEF after callback.Continue; every field comes from responseModel, and the error
  // code is mapped through findByCode.
  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decryptString(-736482330 - -(-32678).toChar().code, 736482330 - 31699, 43210929533487L.toInt()) }

    response.error = CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode)
    response.status = responseModel.status
    response.statusText = responseModel.statusText
    response.mimeType = responseModel.mimeType
    response.setHeaderMap(responseModel.headers.associate { it.name to it.value })
    // The length reported here is the model's value; the body is still delivered only through
    // readResponse.
    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  // Handles three cases: bytes already buffered are copied synchronously, an empty buffer after
  // the last chunk ends the body by returning false, and otherwise the next chunk is requested and
  // true is returned with bytesRead 0. Example: 16384 bytes buffered and CEF asks for 4096 gives
  // 4096 now and leaves 12288; asking for 65536 gives all 16384.
  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    val remaining = buffer.remaining()
    if (remaining > 0) {  // there is data that can be given synchronously
      val toReadNow = bytesToRead.coerceAtMost(remaining)
      buffer.get(dataOut, 0, toReadNow)
      bytesRead.set(toReadNow)
      log {
        decryptString(-1685560200 - 20214, 1685560200 + 20729, 15872513559534L.toInt()) + toReadNow +
        decryptString(-1685560200 - 20213, -1685560200 - -3194, 15872513559534L.toInt())
      }
      return true
    }
    else {
      // Zero bytes read together with a true return tells CEF the data will come later through
      // callback.
      bytesRead.set(0)
    }

    if (eof) {
      log { decryptString(1396157640 - 2432, -1396157640 - -4052, 101289609919786L.toInt()) }
      return false
    }

    // Resets position to 0 and limit to capacity so the incoming chunk is written from the start.
    buffer.clear()
    log { decryptString(-22412970 - 1852, -22412970 - 13349, 59313475921017L.toInt()) }

    // Asks for at most the buffer capacity, so a complete chunk fits in the buffer.
    responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) { result ->
      when (result) {
        is RdTaskResult.Success -> {
          // Worked example with capacity 16384: a 5000-byte chunk leaves room, so eof becomes
          // true; a full 16384-byte chunk keeps eof false and another chunk is fetched; if the
          // body is an exact multiple of 16384, the final empty chunk sets eof with nothing to
          // read, so the next readResponse returns false.
          buffer.put(result.value)
          // a chunk that does not fill the buffer is the last one
          eof = buffer.hasRemaining()
          // Sets the limit to the bytes just written and the position to 0 so the next
          // readResponse copies exactly those bytes.
          buffer.flip()
          log {
            decryptString(101579250 + (-12889).toChar().code, 101579250 + (-22946).toChar().code,
                          127680889395704L.toInt()) + eof
          }
          // Makes CEF call readResponse again, which now finds remaining() > 0 or, for an empty
          // final chunk, eof set.
          callback.Continue()
        }
        is RdTaskResult.Cancelled -> {
          log {
            decryptString(1497081540 - (-9566).toChar().code, 1497081540 - (-5557).toChar().code,
                          6053105930820L.toInt())
          }
          // Cancelled and Fault both abort the body transfer; eof and the buffer are left as they
          // were.
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decryptString(1859359020 - 12260, -1859359020 - -32570, 13148754231087L.toInt()) }
          callback.cancel()
        }
      }
    }
    return true
  }

  // Called by CEF to abort the request; terminating the lifetime stops the handlers of any running
  // task from calling back into CEF.
  override fun cancel() {
    log {
      decryptString(-1596825810 + -(-20494).toChar().code, 1596825810 + (-20759).toChar().code,
                    100225759965528L.toInt())
    }
    lifetime.terminate()
  }

  // The message lambda runs only when debug logging is on, so string decoding and printToString
  // cost nothing otherwise; output is a prefix, browserId, a separator, requestId, another
  // separator and the message.
  private fun log(messageProvider: () -> String) {
    if (LOG.isDebugEnabled) {
      val salt = 109770270153149L.toInt()
      LOG.debug(decryptString(-503964150 - 22080, 503964150 + 32045, salt) + browserId +
                decryptString(-503964150 - 22081, 503964150 + 19668, salt) + requestId +
                decryptString(-503964150 - 22082, -503964150 - 28382, salt) + messageProvider())
    }
  }

  // encryptedStrings is filled once in init; decryptedStrings caches each decoded entry, and both
  // have 31 slots, so every computed index must fall in 0..30.
  companion object {
    private val encryptedStrings = arrayOfNulls<String>(31)
    private val decryptedStrings = arrayOfNulls<String>(31)

    init {
      val count = unpackStrings("", 5, 112, 0)
      // The second call starts at the count returned by the first, so its entries are appended
      // after the first batch instead of overwriting it.
      unpackStrings("", 19, 70, count)
    }

    /**
     * Splits a length-prefixed packed string into [encryptedStrings], starting at [start];
     * returns the index after the last stored entry.
     */
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, start: Int): Int {
      // The first segment has length firstLength; each later segment is preceded by one char whose
      // code gives its length. For example, with firstLength 5 the chars at 0..4 form entry one,
      // the char at offset 5 holds the next length, and that segment starts at offset 6.
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        // minOf clips the last segment to the end of packed, so a length prefix running past the
        // end yields a shorter entry instead of an exception.
        val chars = packed.substring(offset, minOf(offset + length, packed.length)).toCharArray()
        var j = 0
        // The isNotEmpty guard is needed because a do-while body runs once even for an empty
        // array.
        if (chars.isNotEmpty()) do {
          // Each char is XORed with key combined with one of seven masks chosen by its position
          // modulo 7, so positions 0 and 7 use the same mask.
          val mask = when (j % 7) {
            0 -> 105
            1 -> 28
            2 -> 108
            3 -> 54
            4 -> 125
            5 -> 102
            else -> 67
          }
          chars[j] = (chars[j].code xor (key xor mask)).toChar()
          j++
        }
        while (j < chars.size)
        encryptedStrings[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) {
          return count
        }
        length = packed[offset].code
        offset++
      }
    }

    /** Decodes and caches an entry of [encryptedStrings]. */
    private fun decryptString(id: Int, seed: Int, salt: Int): String {
      // Only the low 16 bits of the mixed value are kept; the id and salt pairs at the call sites
      // must map into 0..30.
      val index = (id xor salt xor 0x5e7a) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The first char's low byte picks a shift from a fixed 256-entry table; any value above
        // 254 falls to else.
        val shift = when (chars[0].code and 0xff) {
          0 -> 217
          1 -> 62
          2 -> 208
          3 -> 2
          4 -> 72
          5 -> 145
          6 -> 66
          7 -> 242
          8 -> 55
          9 -> 252
          10 -> 186
          11 -> 151
          12 -> 220
          13 -> 163
          14 -> 111
          15 -> 68
          16 -> 117
          17 -> 225
          18 -> 63
          19 -> 140
          20 -> 135
          21 -> 243
          22 -> 52
          23 -> 20
          24 -> 104
          25 -> 238
          26 -> 244
          27 -> 194
          28 -> 250
          29 -> 21
          30 -> 69
          31 -> 3
          32 -> 202
          33 -> 80
          34 -> 188
          35 -> 147
          36 -> 30
          37 -> 152
          38 -> 73
          39 -> 134
          40 -> 169
          41 -> 184
          42 -> 233
          43 -> 50
          44 -> 38
          45 -> 128
          46 -> 215
          47 -> 253
          48 -> 114
          49 -> 14
          50 -> 61
          51 -> 53
          52 -> 25
          53 -> 46
          54 -> 91
          55 -> 173
          56 -> 254
          57 -> 118
          58 -> 75
          59 -> 98
          60 -> 235
          61 -> 100
          62 -> 162
          63 -> 167
          64 -> 142
          65 -> 178
          66 -> 74
          67 -> 171
          68 -> 246
          69 -> 180
          70 -> 51
          71 -> 85
          72 -> 99
          73 -> 222
          74 -> 1
          75 -> 241
          76 -> 216
          77 -> 93
          78 -> 237
          79 -> 40
          80 -> 214
          81 -> 44
          82 -> 153
          83 -> 87
          84 -> 179
          85 -> 35
          86 -> 84
          87 -> 59
          88 -> 94
          89 -> 129
          90 -> 199
          91 -> 155
          92 -> 245
          93 -> 42
          94 -> 177
          95 -> 26
          96 -> 32
          97 -> 102
          98 -> 205
          99 -> 185
          100 -> 49
          101 -> 207
          102 -> 78
          103 -> 191
          104 -> 5
          105 -> 224
          106 -> 168
          107 -> 23
          108 -> 190
          109 -> 230
          110 -> 77
          111 -> 16
          112 -> 24
          113 -> 121
          114 -> 161
          115 -> 11
          116 -> 231
          117 -> 123
          118 -> 58
          119 -> 148
          120 -> 19
          121 -> 47
          122 -> 95
          123 -> 81
          124 -> 195
          125 -> 9
          126 -> 138
          127 -> 76
          128 -> 17
          129 -> 126
          130 -> 198
          131 -> 192
          132 -> 146
          133 -> 189
          134 -> 97
          135 -> 141
          136 -> 182
          137 -> 43
          138 -> 211
          139 -> 103
          140 -> 60
          141 -> 122
          142 -> 164
          143 -> 160
          144 -> 229
          145 -> 210
          146 -> 248
          147 -> 125
          148 -> 137
          149 -> 92
          150 -> 39
          151 -> 8
          152 -> 255
          153 -> 174
          154 -> 183
          155 -> 105
          156 -> 13
          157 -> 196
          158 -> 96
          159 -> 71
          160 -> 150
          161 -> 200
          162 -> 22
          163 -> 33
          164 -> 154
          165 -> 107
          166 -> 187
          167 -> 45
          168 -> 218
          169 -> 213
          170 -> 115
          171 -> 110
          172 -> 65
          173 -> 4
          174 -> 27
          175 -> 41
          176 -> 157
          177 -> 18
          178 -> 249
          179 -> 109
          180 -> 228
          181 -> 181
          182 -> 139
          183 -> 88
          184 -> 127
          185 -> 116
          186 -> 149
          187 -> 226
          188 -> 28
          189 -> 10
          190 -> 83
          191 -> 108
          192 -> 64
          193 -> 36
          194 -> 158
          195 -> 119
          196 -> 133
          197 -> 209
          198 -> 15
          199 -> 234
          200 -> 29
          201 -> 56
          202 -> 175
          203 -> 239
          204 -> 112
          205 -> 37
          206 -> 132
          207 -> 193
          208 -> 236
          209 -> 206
          210 -> 166
          211 -> 159
          212 -> 232
          213 -> 48
          214 -> 6
          215 -> 165
          216 -> 67
          217 -> 221
          218 -> 57
          219 -> 0
          220 -> 197
          221 -> 251
          222 -> 82
          223 -> 86
          224 -> 31
          225 -> 124
          226 -> 106
          227 -> 89
          228 -> 240
          229 -> 7
          230 -> 120
          231 -> 79
          232 -> 201
          233 -> 90
          234 -> 176
          235 -> 170
          236 -> 223
          237 -> 130
          238 -> 101
          239 -> 156
          240 -> 203
          241 -> 136
          242 -> 113
          243 -> 144
          244 -> 34
          245 -> 70
          246 -> 143
          247 -> 12
          248 -> 54
          249 -> 219
          250 -> 131
          251 -> 172
          252 -> 212
          253 -> 227
          254 -> 247
          else -> 204
        }
        val mixed = seed xor salt
        // Two starting keys come from the low and second bytes of seed XOR salt, minus shift and
        // wrapped into 0..255; for example a low byte of 16 with shift 62 gives 16 - 62 + 256 =
        // 210.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys; after each char its key is rotated right by 3
        // within 8 bits and XORed with the decoded char, so 210 (binary 11010010) rotates to 90
        // (01011010) before that XOR.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Storing the result makes every later call with the same index return the cached string
        // without decoding again.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
