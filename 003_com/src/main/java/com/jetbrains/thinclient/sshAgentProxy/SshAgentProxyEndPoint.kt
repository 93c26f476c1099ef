/*
 * Answers SSH agent requests from the remote side of a split-client session, using either the
 * local agent or an isolated agent loaded with one chosen key file. When an app session starts, it
 * binds handlers for listing identities and for signing onto the protocol model, runs them on a
 * background scheduler tied to the session lifetime, and publishes the forwarding flag. Each
 * request first passes a gate: it is refused when forwarding is off, it reuses stored session
 * parameters that still point to a usable key, and otherwise it waits on an authorization dialog
 * run on the UI thread. Failures become notifications plus empty or failure results, never
 * exceptions to the remote caller. Log and message texts are held encoded in the companion object
 * and decoded into a cache on first use.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.split.connection.session.SplitConnectionRegistry
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.getSshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog

import java.io.File
import java.nio.file.Files
import java.nio.file.Path

import kotlinx.coroutines.CoroutineScope

/**
 * Registered as a session listener; the coroutine scope is used only to build the authorization
 * dialog.
 */
internal class SshAgentProxyEndPoint(
  private val coroutineScope: CoroutineScope,
) : ClientSessionListener {
  /**
   * Built at most once per endpoint, on the first SpecifiedKey request, and then reused;
   * createConnectionFromParams clears its keys before adding the requested file, so earlier keys
   * are removed on each use.
   */
  private val getIsolatedAgentConnector by lazy {
    IsolatedSshAgentConnector.createConnector(
      IsolatedSshAgentConnector.createIdeaAskPassSupport()
    ) { MsysSshAgentBinariesLocator.msysSshAgentDirectory.toFile() }
  }

  /**
   * Only the LocalAgent branch of createConnectionFromParams calls this. The factory yields a
   * pair: the first item is wrapped as the agent, and the second is only logged. A null from the
   * factory produces an informational notification and a null result, so the request handlers fall
   * back to empty or failure results.
   */
  private fun getSshAgentConnection(): SshAgentConnection? {
    val connectorWithKind = SshConnectionService.getInstance().getAgentProxyConnectorFactory().get() ?: run {
      if (logger.isDebugEnabled) {
        logger.debug(decodeString(2137745004, -2137734091, 16121150011359L.toInt()), null)
      }
      notify(
        PlatformFrontendSplitBundle.message(decodeString(2137745005, -2137747948, 16121150011359L.toInt())),
        NotificationType.INFORMATION,
      )
      return null
    }
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(2137745007, 2137722433, 16121150011359L.toInt()) + connectorWithKind.second)
    }
    return SshAgentConnectionOverProxy(AgentProxy(connectorWithKind.first))
  }

  /**
   * The handlers are bound before the enabled flag is published, so a remote peer that sees the
   * flag can already reach them.
   */
  override fun appSessionInitialized(
    lifetime: Lifetime,
    session: ClientAppSession
  ) {
    val protocol = session.getProtocol()

    // Handlers run on this scheduler rather than the protocol thread, so the blocking
    // invokeAndWait in the gate stalls only this scheduler. The scheduler ends with the session
    // lifetime.
    val scheduler = createBackgroundScheduler(lifetime, javaClass.name)

    val model = protocol.getSshAgentProxyModel()

    initCallbacks(model, scheduler)

    val forwardingSettings = SshAgentForwardingSettings.instance
    val enabled = forwardingSettings.forwardingEnabled
    // The initial value comes from the persisted setting; later changes arrive through the
    // subscription below.
    model.enabled.set(enabled)

    // The connection is disposed with a child of the session lifetime, so the settings listener is
    // removed when the session ends.
    application.messageBus
      .connect(lifetime.createNestedDisposable())
      .subscribe(SshAgentForwardingSettingsListener.TOPIC, SshAgentProxyEndPointAppSessionInitializedClosure(model))
  }

  private fun initCallbacks(model: SshAgentProxyModel, scheduler: IScheduler) {
    // Returns an empty identity list, not an error, when the gate yields no connection (forwarding
    // off, dialog declined, or connector creation failed). Any Throwable from the agent is turned
    // into a warning notification and a log entry, and the result is again an empty list.
    model.requestIdentities.set(null, scheduler) { _, requestIdentitiesArg ->
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-269174027, 269186241, 123544465091423L.toInt()))
      }

      val connection = configureConnectionWithUserNotification(
        decodeString(-269174032, 269185692, 123544465091423L.toInt()),
        requestIdentitiesArg.requesterProcess
      ) ?: return@set RdTask.fromResult(listOf())

      try {
        RdTask.fromResult(connection.requestIdentities(requestIdentitiesArg))
      }
      catch (e: Throwable) {
        // When the exception has no message, a decoded fallback text fills the message argument.
        val notificationText = PlatformFrontendSplitBundle.message(
          decodeString(-269174031, -269174141, 123544465091423L.toInt()),
          e.message ?: decodeString(-269174020, 269161264, 123544465091423L.toInt())
        )
        notify(notificationText, NotificationType.WARNING)

        logger.warn(decodeString(-269174066, -269184472, 123544465091423L.toInt()), e)
        RdTask.fromResult(listOf())
      }
    }

    // Same flow as the identity handler, except that every refusal or failure answers with
    // FailureSignRequestResult instead of an empty list.
    model.signRequest.set(null, scheduler) { _, signRequestArg ->
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-1160565580, 1160554934, 71982491319590L.toInt()) + signRequestArg)
      }

      val connection = configureConnectionWithUserNotification(
        decodeString(-1160565581, -1160563801, 71982491319590L.toInt()),
        signRequestArg.requesterProcess
      ) ?: return@set RdTask.fromResult(FailureSignRequestResult())

      try {
        val result = connection.sign(signRequestArg)
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-1160565582, -1160571059, 71982491319590L.toInt()))
        }
        RdTask.fromResult(result)
      }
      catch (e: Throwable) {
        val notificationText = PlatformFrontendSplitBundle.message(
          decodeString(-1160565583, -1160547527, 71982491319590L.toInt()),
          e.message ?: decodeString(-1160565627, 1160545609, 71982491319590L.toInt())
        )
        notify(notificationText, NotificationType.WARNING)

        logger.warn(decodeString(-1160565584, 1160546479, 71982491319590L.toInt()), e)
        RdTask.fromResult(FailureSignRequestResult())
      }
    }
  }

  /**
   * Builds a notification from a decoded group id and a bundle title and shows it; passing null to
   * notify ties it to no project.
   */
  @Suppress("GrazieInspection")
  private fun notify(
    @NlsContexts.NotificationContent message: String,
    notificationType: NotificationType,
  ) {
    val notification = Notification(
      decodeString(948478401, -948495045, 41073720733795L.toInt()),
      PlatformFrontendSplitBundle.message(decodeString(948478406, 948480608, 41073720733795L.toInt())),
      message,
      notificationType,
    )

    notification.notify(null)
  }

  /**
   * Decides per request whether agent data may be given and builds the connection. The checks run
   * in order: the forwarding setting, then reuse of stored session parameters, then the dialog. It
   * returns null on refusal, on a declined dialog, or when the connection cannot be built.
   */
  private fun configureConnectionWithUserNotification(
    operationComment: String,
    requesterProcessInfo: SshRequesterProcessInfo
  ): SshAgentConnection? {
    val settings = SshAgentForwardingSettings.instance

    if (!settings.forwardingEnabled) {
      // The previous configDialog setting state disabled ssh agent forwarding.
      // Won't show an authorization dialog window.
      // Won't provide auth data for the client
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-1453236497, 1453239046, 74748157579097L.toInt()))
      }
      return null
    }

    // A missing active split connection is only traced; processing continues.
    if (SplitConnectionRegistry.getInstance().getActiveConnection() == null) {
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-1453236512, 1453252137, 74748157579097L.toInt()))
      }
    }

    // This object is handed to the dialog, which changes it through applyChangesToState only when
    // the user accepts. It is saved to the settings only after acceptance.
    val lastDialogAuthState = settings.lastDialogAuthState ?: AuthDialogState()

    val currentSessionParams = settings.getConnectionParams()
    // Reuse path: stored session parameters that pass validation skip the dialog entirely, which
    // is how AllowForSession avoids asking again.
    if (currentSessionParams != null && isConnectionParametersValid(currentSessionParams)) {
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-1453236511, -1453257963, 74748157579097L.toInt()) + currentSessionParams)
      }
      // add key and provide agent
      return createConnectionFromParams(currentSessionParams)
    }
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-1453236510, -1453243538, 74748157579097L.toInt()))
    }

    var accepted = false
    // invokeAndWait runs the dialog on the UI thread and blocks this scheduler thread until the
    // dialog closes. That is why `accepted` can be written inside the lambda and read right after
    // it.
    application.invokeAndWait {
      val dialog = SshAuthRequestDialog(
        coroutineScope = coroutineScope,
        authDialogState = lastDialogAuthState,
        requesterProcessInfo,
      )

      val chosenOption = dialog.show()
      // Only option index 0 counts as acceptance; every other exit code, including closing the
      // dialog, declines.
      accepted = chosenOption == 0
      if (accepted) {
        dialog.applyChangesToState()
      }
    }

    // A declined request returns null without a notification, so the caller answers with an empty
    // or failure result.
    if (!accepted) {
      if (logger.isDebugEnabled) {
        logger.debug("$operationComment${decodeString(-1453236507, 1453259577, 74748157579097L.toInt())}", null)
      }
      return null
    }

    // The saved state becomes the starting state of the next dialog, whatever access type was
    // chosen.
    settings.lastDialogAuthState = lastDialogAuthState

    val accessType = lastDialogAuthState.accessType
    // AllowForSession stores the parameters, so later requests take the reuse path for as long as
    // they validate. AllowForThisRequest stores nothing here, so the next request goes through the
    // dialog again unless valid session parameters already exist.
    when (accessType) {
      ProvideAccessType.AllowForSession -> {
        // config for current session
        settings.currentSessionParams = lastDialogAuthState.getConnectionParams()
      }

      ProvideAccessType.AllowForThisRequest -> {
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-1453236508, -1453233251, 74748157579097L.toInt()))
        }
      }
    }

    return createConnectionFromParams(lastDialogAuthState.getConnectionParams())
  }

  /**
   * Maps the forwarding type to a connection. Errors on either path become an informational
   * notification and a null result.
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    return when (connectionParams.forwardingType) {
      ForwardingType.SpecifiedKey -> {
        try {
          val connector = getIsolatedAgentConnector
          // The shared isolated connector is cleared first, so only the key added next is loaded
          // from this call.
          connector.clearKeys()
          connector.addSshKey(File(connectionParams.resolvedKeyPath))
          SshAgentConnectionOverProxy(AgentProxy(connector))
        }
        catch (e: Throwable) {
          logger.warn(decodeString(-769738403, 769733240, 108717737421052L.toInt()), e)
          notify(
            PlatformFrontendSplitBundle.message(
              decodeString(-769738404, -769749336, 108717737421052L.toInt()),
              e.message ?: decodeString(-769738401, 769724563, 108717737421052L.toInt())
            ),
            NotificationType.INFORMATION,
          )
          null
        }
      }

      ForwardingType.LocalAgent -> {
        try {
          // The `return` exits the whole function with null when no local agent connector is
          // available. Exceptions thrown while building the connection reach the catch below.
          getSshAgentConnection() ?: return null
        }
        catch (e: Throwable) {
          logger.warn(decodeString(-769738432, -769743578, 108717737421052L.toInt()), e)
          notify(
            PlatformFrontendSplitBundle.message(
              decodeString(-769738429, -769746409, 108717737421052L.toInt()),
              e.message ?: decodeString(-769738430, -769745832, 108717737421052L.toInt())
            ),
            NotificationType.INFORMATION,
          )
          null
        }
      }
    }
  }

  /**
   * Only SpecifiedKey parameters are checked; LocalAgent parameters always pass. A key path must
   * resolve to a non-blank string that names an existing file.
   */
  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(1754858077, -1754878361, 43565608145913L.toInt()) + connectionParams)
    }

    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      // nullize(true) turns a blank filePath into null, so blank input falls back to the
      // autodetected path. For example, filePath "  " with no autodetected path returns false.
      val resolvedKeyPath =
        connectionParams.filePath.nullize(true)
        ?: connectionParams.autodetectedKeyPath

      if (resolvedKeyPath.isNullOrBlank()) {
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(1754858078, 1754864259, 43565608145913L.toInt()) + connectionParams)
        }
        return false
      }

      val path = Path.of(resolvedKeyPath)
      // notExists is true only when absence is confirmed. A path whose existence cannot be
      // determined still passes this check.
      if (Files.notExists(path)) {
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(1754858064, -1754863921, 43565608145913L.toInt()) + resolvedKeyPath)
        }
        return false
      }
    }

    if (logger.isTraceEnabled) {
      logger.trace(decodeString(1754858065, -1754876196, 43565608145913L.toInt()))
    }
    return true
  }

  /**
   * Companion properties initialize in textual order. Both string tables must come before
   * notificationGroupId and unknownError, because decodeString reads them.
   */
  companion object {
    private val encodedStrings: Array<String?> = unpackStrings()
    /**
     * Per-slot cache of decoded strings; its size matches the encoded table, so valid slots are 0
     * to 42.
     */
    private val decodedStrings = arrayOfNulls<String>(43)

    private val notificationGroupId = decodeString(-616816514, 616819263, 120408791331302L.toInt())
    private val unknownError = decodeString(-616816515, 616822964, 120408791331302L.toInt())

    private val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)

    // The string table is packed in two segments; each chunk after the first one is prefixed by its length
    private fun unpackStrings(): Array<String?> {
      // The second segment is written starting at the index the first segment returns, so the two
      // fill one contiguous run of the table.
      val strings = arrayOfNulls<String>(43)
      val count = unpackSegment("", 52, strings, 0)
      unpackSegment("", 62, strings, count)
      return strings
    }

    /**
     * Unpacks the chunks of one segment into consecutive slots from `start` and returns the next
     * free slot. The first chunk is 14 characters long; each later chunk is preceded by one
     * character whose code is its length. Example: the first chunk covers indices 0–13, offset
     * becomes 14, and the character there gives the length L. Then offset moves to 15 and the next
     * chunk covers 15 to 14+L. The last chunk is truncated at the end of the string.
     */
    private fun unpackSegment(packed: String, segmentKey: Int, strings: Array<String?>, start: Int): Int {
      var count = start
      var chunkLength = 14
      var offset = -1
      while (true) {
        offset++
        val chars = packed.substring(offset, minOf(offset + chunkLength, packed.length)).toCharArray()
        var position = 0
        if (chars.isNotEmpty()) do {
          // Each character is XORed with the segment key combined with one of seven masks chosen
          // by position mod 7; the cycle restarts with each chunk. Position 9, for example, uses
          // mask index 2.
          chars[position] = (chars[position].code xor (segmentKey xor chunkMask(position % 7))).toChar()
          position++
        } while (position < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset >= packed.length) {
          return count
        }
        chunkLength = packed[offset].code
      }
    }

    /**
     * Called only with values 0 to 6, so the else branch serves index 6.
     */
    private fun chunkMask(position: Int): Int = when (position) {
      0 -> 81
      1 -> 74
      2 -> 10
      3 -> 99
      4 -> 33
      5 -> 82
      else -> 46
    }

    /**
     * Decodes slot (id xor key xor 0x11b1) masked to 16 bits, and caches the result so each slot
     * is decoded once. The slot must fall in 0 to 42 or the array access throws.
     */
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      val slot = (id xor key xor 0x11b1) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The shift comes from the encoded first character, read before the loop changes it.
        val shift = substitute(chars[0].code and 0xff)
        val mixed = seed xor key
        // Even positions start from the low byte of seed xor key, and odd positions start from the
        // second byte; each has the shift subtracted. A negative difference wraps by adding 256,
        // so both keys stay in 0 to 255. Example: byte 10 with shift 30 gives -20, which becomes
        // 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key update rotates the 8-bit key right by 3 and XORs in the decoded character,
            // so each character depends on all earlier characters of the same parity. Example: a
            // key of 1 rotates to 32 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }

    /**
     * A fixed byte-to-byte lookup. Its argument is already masked to 0 to 255, so the else branch
     * handles only 255.
     */
    private fun substitute(value: Int): Int = when (value) {
      0 -> 53
      1 -> 41
      2 -> 76
      3 -> 150
      4 -> 45
      5 -> 96
      6 -> 198
      7 -> 186
      8 -> 102
      9 -> 158
      10 -> 239
      11 -> 82
      12 -> 52
      13 -> 254
      14 -> 218
      15 -> 185
      16 -> 178
      17 -> 173
      18 -> 62
      19 -> 127
      20 -> 213
      21 -> 17
      22 -> 229
      23 -> 70
      24 -> 118
      25 -> 0
      26 -> 139
      27 -> 136
      28 -> 44
      29 -> 224
      30 -> 208
      31 -> 68
      32 -> 39
      33 -> 94
      34 -> 3
      35 -> 250
      36 -> 217
      37 -> 24
      38 -> 202
      39 -> 124
      40 -> 14
      41 -> 246
      42 -> 23
      43 -> 34
      44 -> 106
      45 -> 91
      46 -> 20
      47 -> 140
      48 -> 107
      49 -> 253
      50 -> 206
      51 -> 83
      52 -> 149
      53 -> 215
      54 -> 57
      55 -> 98
      56 -> 169
      57 -> 115
      58 -> 72
      59 -> 10
      60 -> 31
      61 -> 49
      62 -> 214
      63 -> 109
      64 -> 89
      65 -> 65
      66 -> 2
      67 -> 155
      68 -> 4
      69 -> 28
      70 -> 141
      71 -> 168
      72 -> 123
      73 -> 108
      74 -> 221
      75 -> 92
      76 -> 61
      77 -> 138
      78 -> 200
      79 -> 174
      80 -> 162
      81 -> 64
      82 -> 22
      83 -> 165
      84 -> 195
      85 -> 132
      86 -> 137
      87 -> 99
      88 -> 145
      89 -> 8
      90 -> 207
      91 -> 177
      92 -> 67
      93 -> 167
      94 -> 159
      95 -> 104
      96 -> 66
      97 -> 228
      98 -> 219
      99 -> 46
      100 -> 201
      101 -> 212
      102 -> 111
      103 -> 55
      104 -> 160
      105 -> 147
      106 -> 84
      107 -> 114
      108 -> 18
      109 -> 226
      110 -> 233
      111 -> 32
      112 -> 120
      113 -> 54
      114 -> 80
      115 -> 230
      116 -> 59
      117 -> 248
      118 -> 166
      119 -> 1
      120 -> 170
      121 -> 38
      122 -> 128
      123 -> 27
      124 -> 154
      125 -> 205
      126 -> 227
      127 -> 36
      128 -> 210
      129 -> 56
      130 -> 251
      131 -> 15
      132 -> 19
      133 -> 5
      134 -> 180
      135 -> 35
      136 -> 63
      137 -> 58
      138 -> 86
      139 -> 191
      140 -> 181
      141 -> 21
      142 -> 112
      143 -> 179
      144 -> 134
      145 -> 125
      146 -> 192
      147 -> 95
      148 -> 77
      149 -> 175
      150 -> 13
      151 -> 189
      152 -> 88
      153 -> 110
      154 -> 74
      155 -> 87
      156 -> 171
      157 -> 105
      158 -> 249
      159 -> 126
      160 -> 252
      161 -> 51
      162 -> 222
      163 -> 9
      164 -> 73
      165 -> 90
      166 -> 47
      167 -> 26
      168 -> 42
      169 -> 240
      170 -> 7
      171 -> 182
      172 -> 194
      173 -> 29
      174 -> 12
      175 -> 197
      176 -> 116
      177 -> 156
      178 -> 157
      179 -> 225
      180 -> 60
      181 -> 75
      182 -> 146
      183 -> 237
      184 -> 117
      185 -> 245
      186 -> 199
      187 -> 234
      188 -> 144
      189 -> 16
      190 -> 121
      191 -> 133
      192 -> 6
      193 -> 119
      194 -> 244
      195 -> 152
      196 -> 153
      197 -> 40
      198 -> 50
      199 -> 231
      200 -> 161
      201 -> 130
      202 -> 122
      203 -> 131
      204 -> 129
      205 -> 204
      206 -> 79
      207 -> 85
      208 -> 148
      209 -> 184
      210 -> 223
      211 -> 97
      212 -> 135
      213 -> 69
      214 -> 255
      215 -> 78
      216 -> 142
      217 -> 241
      218 -> 93
      219 -> 247
      220 -> 196
      221 -> 242
      222 -> 203
      223 -> 238
      224 -> 235
      225 -> 209
      226 -> 25
      227 -> 188
      228 -> 101
      229 -> 163
      230 -> 193
      231 -> 183
      232 -> 151
      233 -> 113
      234 -> 176
      235 -> 33
      236 -> 48
      237 -> 81
      238 -> 187
      239 -> 103
      240 -> 30
      241 -> 164
      242 -> 71
      243 -> 172
      244 -> 100
      245 -> 211
      246 -> 216
      247 -> 243
      248 -> 232
      249 -> 43
      250 -> 37
      251 -> 11
      252 -> 143
      253 -> 220
      254 -> 236
      else -> 190
    }
  }
}
