/*
 * Sends client connect and disconnect notices, server calls, session refreshes and one-time-token
 * exchanges over HTTP. Each payload is wrapped in a request object, and that object's endpoint,
 * path, method, content type, headers and body go to the inherited executeRequest together with a
 * ProtocolSerializer decoder. Most calls pass through sendRpcRequest, which turns a 404 reply into
 * NotFoundException; the connect and disconnect notices retry once with a reduced request after an
 * IOException. Calls that need session or one-time-token settings first check the runtime type of
 * the shared config, and message texts come from an encoded string table that is decoded lazily
 * and cached per slot.
 */
package com.intellij.cwm.client.http

import com.intellij.cwm.client.http.requests.BasicClientConnectedRequest
import com.intellij.cwm.client.http.requests.BasicClientDisconnectedRequest
import com.intellij.cwm.client.http.requests.ClientConnectedRequest
import com.intellij.cwm.client.http.requests.ClientDisconnectedRequest
import com.intellij.cwm.client.http.requests.OneTimeTokenRequest
import com.intellij.cwm.client.http.requests.RefreshSessionRequest
import com.intellij.cwm.client.http.requests.RpcRequest
import com.intellij.cwm.client.http.requests.ServerCallRequest
import com.intellij.cwm.client.http.requests.TypedCallRequest
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.protocol.BasicClientConnectedInfo
import com.jetbrains.codeWithMe.protocol.BasicClientDisconnectedInfo
import com.jetbrains.codeWithMe.protocol.ClientConnectedInfo
import com.jetbrains.codeWithMe.protocol.ClientDisconnectedInfo
import com.jetbrains.codeWithMe.protocol.ClientToken
import com.jetbrains.codeWithMe.protocol.ProtocolSerializer
import com.jetbrains.codeWithMe.protocol.ServerCall
import com.jetbrains.codeWithMe.protocol.ServerCallResult
import com.jetbrains.codeWithMe.protocol.SessionCredentials
import com.jetbrains.codeWithMe.protocol.StringValue
import com.jetbrains.codeWithMe.protocol.Transport
import com.jetbrains.codeWithMe.protocol.TypedCall
import com.jetbrains.codeWithMe.protocol.TypedCallResult
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

/**
 * The same config goes to the base class and is also kept here, so that later type checks can
 * smart-cast it to reach the session or token accessors.
 */
internal class HttpRpcClient(private val config: RpcClientConfig) : HttpRpcClientBase(config), RpcClient {
    /**
     * The URI is rebuilt from config.serverUrl() on every read, so a malformed URL fails with
     * URISyntaxException each time a request is built, not when the client is constructed.
     */
    @get:Throws(URISyntaxException::class)
    override val uri: URI
        get() = URI(config.serverUrl())

    override fun onClientConnected(transport: Transport, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?) {
        // The Long literal is cut to its low 32 bits by toInt, and this one key is passed to every
        // decryptString call in this method.
        val stringKey = 97581139294441L.toInt()
        // The type check smart-casts config, which lets the request below read
        // serverRsaPublicKey() and secret(); any other config type fails before anything is sent.
        if (config !is SessionClientConfig) throw IllegalArgumentException(
            decryptString(517726500 - (-14982).toChar().code, 517726500 - (-22947).toChar().code, stringKey))
        try {
            // A null moniker or subject becomes a null field in ClientConnectedInfo, never a
            // StringValue wrapping null.
            val connectedClient = if (connectedClientMoniker != null) StringValue(connectedClientMoniker) else null
            val connectedUser = if (connectedUserSubject != null) StringValue(connectedUserSubject) else null
            val result = ClientConnectedRequest(uri, ClientConnectedInfo(config.serverRsaPublicKey(), config.secret(), transport, connectionClientId, connectedClient, connectedUser))

            // On success the method returns at once, so the basic fallback request is sent only
            // after an IOException.
            sendRpcRequest<EmptyResponse>(result)
            return
        } catch (ex: IOException) {
            // The IOException clause must stay ahead of the Throwable clause, which would
            // otherwise catch it; this path logs at info level and then falls through to the
            // fallback below.
            logger.info(decryptString(517726500 - (-14985).toChar().code, -517726500 - -(-11285).toChar().code, stringKey), ex)
        } catch (x: Throwable) {
            // Any other failure is logged as a warning, and the method returns without trying the
            // fallback.
            logger.warn(decryptString(517726500 - (-14984).toChar().code, 517726500 - (-26540).toChar().code, stringKey), x)
            return
        }
        // After an I/O failure, send the basic request that carries no session data
        val fallbackResult = BasicClientConnectedRequest(uri, BasicClientConnectedInfo(transport, connectionClientId))
        val serializer = ProtocolSerializer.instance()
        // The fallback calls executeRequest directly, outside any try, so a 404 here is not turned
        // into NotFoundException and every exception reaches the caller.
        executeRequest(fallbackResult.endpoint().baseUrl(), fallbackResult.path(), fallbackResult.method(), fallbackResult.contentType(), fallbackResult.headers(), { serializer.deserialize<EmptyResponse>(it) }, EmptyResponse::class, fallbackResult.body())
    }

    override fun onClientDisconnected(transport: Transport, connectionTimeMs: Long, disconnectReason: String, connectionClientId: String, disconnectedClientMoniker: String?, disconnectedUserSubject: String?) {
        // Same pattern as onClientConnected, with its own key for decoding the texts of this
        // method.
        val stringKey = 56676091210622L.toInt()
        // Only a SessionClientConfig can supply the public key and secret that the full disconnect
        // notice carries.
        if (config !is SessionClientConfig) throw IllegalArgumentException(
            decryptString(297266760 - (-23023).toChar().code, -297266760 - -(-10018).toChar().code, stringKey))
        try {
            val disconnectedClient = if (disconnectedClientMoniker != null) StringValue(disconnectedClientMoniker) else null
            val disconnectedUser = if (disconnectedUserSubject != null) StringValue(disconnectedUserSubject) else null
            // connectionTimeMs and disconnectReason go into both the full and the basic request,
            // so the server gets them even when the fallback is used.
            val result = ClientDisconnectedRequest(uri, ClientDisconnectedInfo(config.serverRsaPublicKey(), config.secret(), transport, connectionTimeMs, disconnectReason, connectionClientId, disconnectedClient, disconnectedUser))

            sendRpcRequest<EmptyResponse>(result)
            return
        } catch (ex: IOException) {
            // An I/O failure falls through to the basic disconnect request below, the same as in
            // onClientConnected.
            logger.info(decryptString(297266760 - (-23020).toChar().code, 297266760 - (-24330).toChar().code, stringKey), ex)
        } catch (x: Throwable) {
            // Other failures end the method here after a warning, with no second attempt.
            logger.warn(decryptString(297266760 - (-23021).toChar().code, -297266760 - -(-18608).toChar().code, stringKey), x)
            return
        }
        // After an I/O failure, send the basic request that carries no session data
        val fallbackResult = BasicClientDisconnectedRequest(uri, BasicClientDisconnectedInfo(transport, connectionTimeMs, disconnectReason, connectionClientId))
        val serializer = ProtocolSerializer.instance()
        // This retry has no error handling, so a failure here propagates to whoever reported the
        // disconnect.
        executeRequest(fallbackResult.endpoint().baseUrl(), fallbackResult.path(), fallbackResult.method(), fallbackResult.contentType(), fallbackResult.headers(), { serializer.deserialize<EmptyResponse>(it) }, EmptyResponse::class, fallbackResult.body())
    }

    /**
     * Through sendRpcRequest, a 404 reply reaches the caller as NotFoundException, and other HTTP
     * errors arrive unchanged.
     */
    override fun sendRequest(request: ServerCall): ServerCallResult {
        val result = ServerCallRequest(uri, request)
        return sendRpcRequest<ServerCallResult>(result)
    }

    /**
     * Same route as sendRequest, but the reply is decoded as TypedCallResult.
     */
    override fun sendTypedRequest(request: TypedCall): TypedCallResult {
        val result = TypedCallRequest(uri, request)
        return sendRpcRequest<TypedCallResult>(result)
    }

    override fun refreshSession() {
        // The key for decoding this message is the low 32 bits of the Long literal, and the call
        // throws before any request is built when config holds no session data.
        if (config !is SessionClientConfig) throw IllegalArgumentException(
            decryptString(2134868160 + (-4748).toChar().code, -2134868160 + -(-19797).toChar().code, 56485274946941L.toInt()))

        // The current public key and secret are sent again as SessionCredentials, and the empty
        // reply is only decoded to check that the call succeeded.
        val result = RefreshSessionRequest(uri, SessionCredentials(config.serverRsaPublicKey(), config.secret()))
        sendRpcRequest<EmptyResponse>(result)
    }

    override fun exchangeOneTimeToken(oneTimeToken: String): ClientToken {
        // Only a OneTimeTokenClientConfig may exchange a token, whichever config type the caller
        // holds.
        if (config !is OneTimeTokenClientConfig) throw IllegalArgumentException(
            decryptString(831377010 + (-24938).toChar().code, -831377010 - 24320, 35617332366919L.toInt()))
        val result = OneTimeTokenRequest(uri, oneTimeToken)
        val serializer = ProtocolSerializer.instance()
        // This call skips sendRpcRequest, so a 404 stays an ErrorHttpResponseException; .first is
        // the decoded ClientToken.
        return executeRequest(result.endpoint().baseUrl(), result.path(), result.method(), result.contentType(), result.headers(), { serializer.deserialize<ClientToken>(it) }, ClientToken::class, result.body()).first
    }

    // Sends the request and reports an HTTP 404 response as NotFoundException
    private inline fun <reified TResp : Any> sendRpcRequest(request: RpcRequest): TResp {
        // Because the function is inline with a reified TResp, TResp::class and deserialize<TResp>
        // get the concrete result type at each call site.
        try {
            val serializer = ProtocolSerializer.instance()
            return executeRequest(request.endpoint().baseUrl(), request.path(), request.method(), request.contentType(), request.headers(), { serializer.deserialize<TResp>(it) }, TResp::class, request.body()).first
        } catch (ex: ErrorHttpResponseException) {
            // Only status 404 is mapped, keeping the server's presentable message and the original
            // exception as the cause; every other status is rethrown as it came.
            if (ex.responseCode == 404) {
                throw NotFoundException(ex.presentableMessage, ex)
            } else {
                throw ex
            }
        }
    }

    companion object {
        /**
         * Holds the 17 table entries built in init, still encoded; decryptString reads them by
         * slot.
         */
        private val encryptedStrings: Array<String?>
        /**
         * A cache parallel to encryptedStrings; each slot stays null until its first decode.
         */
        private val decryptedStrings: Array<String?>

        init {
            // count is the next free slot, so the table can take at most 17 segments over both
            // data blocks.
            val strings = arrayOfNulls<String>(17)
            var count = 0
            var data = ""
            var dataLength = data.length
            // The first segment length is the code of '\r'; each later length is read from the
            // character right after the previous segment.
            var segmentLength = '\r'.code
            var index = -1
            var key = 10
            var lastPart = false
            while (dataLength > 0) {
                // Stepping past the length character puts index at the first character of the
                // segment that starts there.
                index++
                val chars = data.substring(index, index + segmentLength).toCharArray()
                var pos = 0
                do {
                    // The mask cycles through seven values by position within the segment and is
                    // XORed with the block key before it is applied.
                    val mask = when (pos % 7) {
                        0 -> 65
                        1 -> 23
                        2 -> 28
                        3 -> 40
                        4 -> 63
                        5 -> 19
                        else -> 30
                    }
                    // XOR undoes itself, so each character is restored with the same key and mask
                    // that encoded it.
                    chars[pos] = (chars[pos].code xor (key xor mask)).toChar()
                    pos++
                } while (pos < chars.size)
                // Interning gives every use of the same table string one shared instance.
                strings[count++] = String(chars).intern()
                index += segmentLength
                // If data remains, the character at index is the length of the next segment;
                // otherwise the current block is done.
                if (index < dataLength) {
                    segmentLength = data[index].code
                    continue
                }
                // lastPart limits the loop to two data blocks: after the second one ends, the loop
                // stops.
                if (lastPart) break
                // The second block gets its own starting length ('6') and key 126, and index
                // resets to -1 so the next step lands on position 0.
                data = ""
                dataLength = data.length
                segmentLength = '6'.code
                index = -1
                key = 126
                lastPart = true
            }
            // Both arrays have 17 slots, so a slot number from decryptString indexes either one.
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(17)
        }

        // Decodes one entry of the encoded string table and caches the result
        private fun decryptString(id: Int, seed: Int, key: Int): String {
            // The slot is the low 16 bits of id XOR key XOR a fixed constant; it must fall between
            // 0 and 16, or the array access throws.
            val slot = (id xor key xor 0xffffe340.toInt()) and 0xffff
            // An entry is decoded at most once while its cache slot stays filled; later calls only
            // read the cache.
            if (decryptedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The low byte of the first character selects an offset from a fixed table of 256
                // entries, with else covering the last value.
                val offset = when (chars[0].code and 0xff) {
                    0 -> 68
                    1 -> 123
                    2 -> 130
                    3 -> 42
                    4 -> 43
                    5 -> 81
                    6 -> 147
                    7 -> 144
                    8 -> 131
                    9 -> 196
                    10 -> 244
                    11 -> 221
                    12 -> 77
                    13 -> 13
                    14 -> 235
                    15 -> 219
                    16 -> 214
                    17 -> 108
                    18 -> 188
                    19 -> 232
                    20 -> 99
                    21 -> 223
                    22 -> 37
                    23 -> 48
                    24 -> 94
                    25 -> 136
                    26 -> 222
                    27 -> 251
                    28 -> 44
                    29 -> 164
                    30 -> 243
                    31 -> 252
                    32 -> 148
                    33 -> 253
                    34 -> 49
                    35 -> 78
                    36 -> 140
                    37 -> 247
                    38 -> 176
                    39 -> 14
                    40 -> 31
                    41 -> 182
                    42 -> 10
                    43 -> 128
                    44 -> 45
                    45 -> 133
                    46 -> 17
                    47 -> 116
                    48 -> 241
                    49 -> 57
                    50 -> 107
                    51 -> 26
                    52 -> 134
                    53 -> 63
                    54 -> 195
                    55 -> 27
                    56 -> 229
                    57 -> 210
                    58 -> 173
                    59 -> 40
                    60 -> 158
                    61 -> 224
                    62 -> 159
                    63 -> 236
                    64 -> 204
                    65 -> 166
                    66 -> 119
                    67 -> 62
                    68 -> 168
                    69 -> 34
                    70 -> 126
                    71 -> 24
                    72 -> 52
                    73 -> 82
                    74 -> 248
                    75 -> 250
                    76 -> 181
                    77 -> 110
                    78 -> 117
                    79 -> 127
                    80 -> 23
                    81 -> 246
                    82 -> 162
                    83 -> 54
                    84 -> 225
                    85 -> 157
                    86 -> 175
                    87 -> 170
                    88 -> 101
                    89 -> 124
                    90 -> 143
                    91 -> 1
                    92 -> 21
                    93 -> 201
                    94 -> 150
                    95 -> 254
                    96 -> 184
                    97 -> 231
                    98 -> 192
                    99 -> 228
                    100 -> 137
                    101 -> 193
                    102 -> 185
                    103 -> 191
                    104 -> 65
                    105 -> 67
                    106 -> 33
                    107 -> 73
                    108 -> 245
                    109 -> 100
                    110 -> 169
                    111 -> 163
                    112 -> 139
                    113 -> 161
                    114 -> 194
                    115 -> 12
                    116 -> 103
                    117 -> 20
                    118 -> 220
                    119 -> 35
                    120 -> 38
                    121 -> 255
                    122 -> 80
                    123 -> 155
                    124 -> 138
                    125 -> 190
                    126 -> 153
                    127 -> 105
                    128 -> 106
                    129 -> 199
                    130 -> 218
                    131 -> 132
                    132 -> 186
                    133 -> 122
                    134 -> 118
                    135 -> 152
                    136 -> 171
                    137 -> 215
                    138 -> 61
                    139 -> 102
                    140 -> 211
                    141 -> 213
                    142 -> 41
                    143 -> 154
                    144 -> 206
                    145 -> 47
                    146 -> 30
                    147 -> 89
                    148 -> 8
                    149 -> 183
                    150 -> 11
                    151 -> 6
                    152 -> 5
                    153 -> 58
                    154 -> 156
                    155 -> 69
                    156 -> 29
                    157 -> 0
                    158 -> 2
                    159 -> 71
                    160 -> 141
                    161 -> 111
                    162 -> 93
                    163 -> 202
                    164 -> 50
                    165 -> 16
                    166 -> 74
                    167 -> 187
                    168 -> 240
                    169 -> 19
                    170 -> 86
                    171 -> 76
                    172 -> 178
                    173 -> 114
                    174 -> 9
                    175 -> 75
                    176 -> 217
                    177 -> 46
                    178 -> 25
                    179 -> 28
                    180 -> 174
                    181 -> 60
                    182 -> 15
                    183 -> 84
                    184 -> 238
                    185 -> 91
                    186 -> 230
                    187 -> 112
                    188 -> 115
                    189 -> 227
                    190 -> 180
                    191 -> 145
                    192 -> 18
                    193 -> 95
                    194 -> 7
                    195 -> 88
                    196 -> 208
                    197 -> 237
                    198 -> 97
                    199 -> 3
                    200 -> 72
                    201 -> 32
                    202 -> 177
                    203 -> 207
                    204 -> 96
                    205 -> 165
                    206 -> 51
                    207 -> 234
                    208 -> 39
                    209 -> 149
                    210 -> 151
                    211 -> 135
                    212 -> 121
                    213 -> 167
                    214 -> 70
                    215 -> 120
                    216 -> 197
                    217 -> 79
                    218 -> 90
                    219 -> 242
                    220 -> 239
                    221 -> 179
                    222 -> 198
                    223 -> 172
                    224 -> 205
                    225 -> 160
                    226 -> 85
                    227 -> 216
                    228 -> 56
                    229 -> 53
                    230 -> 36
                    231 -> 226
                    232 -> 98
                    233 -> 113
                    234 -> 4
                    235 -> 129
                    236 -> 92
                    237 -> 146
                    238 -> 83
                    239 -> 212
                    240 -> 233
                    241 -> 22
                    242 -> 59
                    243 -> 203
                    244 -> 200
                    245 -> 249
                    246 -> 87
                    247 -> 125
                    248 -> 104
                    249 -> 209
                    250 -> 109
                    251 -> 142
                    252 -> 66
                    253 -> 64
                    254 -> 55
                    else -> 189
                }
                // seed and key are combined once, and their low byte and second byte feed the keys
                // for even and odd positions.
                val mixed = seed xor key
                // If the low byte is 10 and the offset is 68, then 10 - 68 = -58, and the wrap
                // below turns it into 198, keeping the key in 0..255.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd key uses bits 8 to 15 of the mixed value, wrapped into 0..255 in the
                // same way.
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions keep separate rolling keys, so each character depends on
                // every earlier character of the same parity.
                for (pos in chars.indices) {
                    if (pos % 2 == 0) {
                        chars[pos] = (chars[pos].code xor evenKey).toChar()
                        // The key is rotated right by 3 bits within one byte, and then the decoded
                        // character is mixed in; for example, key 1 becomes 32 before the XOR.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
                    } else {
                        chars[pos] = (chars[pos].code xor oddKey).toChar()
                        // The odd key is updated the same way from its own previous value and the
                        // character just decoded.
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
                    }
                }
                // The decoded text is interned and cached, so the next call with this slot skips
                // decoding.
                decryptedStrings[slot] = String(chars).intern()
            }
            // The cache entry is non-null here because it was either present already or written
            // just above.
            return decryptedStrings[slot]!!
        }
    }
}
