/*
 * Reacts to guest connection state changes by turning each decline into a termination and showing
 * a dialog chosen by the resulting connection code. onStateChanged routes a Declined state through
 * mapDeclinedToTerminated and then back into the inherited handleConnectionState. A Terminated
 * state goes to showTerminatedDialog, which moves to the EDT, picks a dialog and hands it a close
 * callback that calls handleStateCode with the raw exit code. Labels, message keys and error texts
 * come from an encoded string table in the companion object; decrypt decodes each entry on first
 * use and caches it.
 */
package com.intellij.cwm.termination.flow

import com.intellij.cwm.frontend.notifications.GuestNotifications
import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.ui.Messages
import com.intellij.platform.split.connection.ConnectionDeclineReason
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ConnectionCode
import com.jetbrains.thinclient.connection.decline.DeclineReasonMessage
import com.jetbrains.thinclient.connection.termination.ConnectionTerminationHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine scope is passed straight to the base handler; this class keeps no reference of its
 * own.
 */
internal class GuestConnectionHandler(scope: CoroutineScope) :
  ConnectionTerminationHandler(scope) {
  /**
   * Computed once, at construction, from a decoded prefix plus the client id of the current
   * session, so a current session must exist when the handler is created.
   */
  private val clientLabel: String =
    decrypt(-1589354820 - -28431, -1589354820 - -11703, 131616567157270L.toInt()) +
    ClientSessionsUtil.getCurrentSession(application).clientId.value + ""

  /**
   * Besides serving the base class, this label prefixes the error thrown for an unhandled
   * connection code in showConnectionDialog.
   */
  override fun getClientLabel(): String = clientLabel

  /**
   * Only Declined and Terminated states do anything; every other state kind is ignored.
   */
  override suspend fun onStateChanged(state: ConnectionStateKind) {
    when (state) {
      is ConnectionStateKind.Declined -> {
        // A decline is handled as a termination with the matching connection code.
        val terminated = mapDeclinedToTerminated(state)
        // The synthesized Terminated state goes through the inherited handleConnectionState
        // instead of straight to showTerminatedDialog.
        handleConnectionState(terminated)
      }
      is ConnectionStateKind.Terminated -> showTerminatedDialog(state.exitCode, state.message)

      else -> Unit
    }
  }

  /**
   * The exit code is used twice: mapped to a ConnectionCode through the inherited
   * getConnectionCode to pick the dialog, and passed unchanged to handleStateCode when the
   * dialog's close callback runs.
   */
  suspend fun showTerminatedDialog(exitCode: Int, message: String?) {
    withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) { // Dialogs are shown on the EDT with any modality.
      showConnectionDialog(getConnectionCode(exitCode), message) { handleStateCode(exitCode) }
    }
  }

  /**
   * Must run on the EDT. SUCCESS and CANCELED do nothing and never call onClose, CLOSED_BY_USER
   * and OTHER_CONTROLLER_LAUNCHED call onClose at once with no dialog, INTERNAL_ERROR shows an
   * error dialog without onClose, and every other handled code passes onClose to its notification.
   */
  private fun showConnectionDialog(connectionCode: ConnectionCode, message: String?, onClose: (() -> Unit)? = null) {
    // One key is shared by every decrypt call in this method; only the first two arguments differ
    // from string to string.
    val key = 42705576663562L.toInt()
    // Throws when called off the EDT, which is why showTerminatedDialog switches to
    // Dispatchers.EDT first.
    ThreadingAssertions.assertEventDispatchThread()
    // Any code not listed, including any added to ConnectionCode later, reaches the else branch
    // and throws IllegalStateException with the client label and the code name.
    when (connectionCode) {
      ConnectionCode.SUCCESS, ConnectionCode.CANCELED -> {}
      ConnectionCode.CLOSED_BY_USER, ConnectionCode.OTHER_CONTROLLER_LAUNCHED -> onClose?.invoke()
      ConnectionCode.GUEST_LIMIT_REACHED -> GuestNotifications.showGuestLimitReachedDialog(onClose = onClose)
      // Both the message and the title are bundle keys that are decoded first; onClose is not
      // wired here, so handleStateCode never runs for an internal error.
      ConnectionCode.INTERNAL_ERROR -> Messages.showErrorDialog(PlatformFrontendSplitBundle.message(decrypt(-716821830 - 29925, -716821830 - 17927, key)), PlatformFrontendSplitBundle.message(decrypt(-716821830 - 29928, -716821830 - 18703, key)))
      ConnectionCode.NO_RETRIES_LEFT -> GuestNotifications.showNoRetriesLeftDialog(onClose = onClose)
      // This code needs a message: a null message throws IllegalArgumentException with a decoded
      // text before any dialog appears.
      ConnectionCode.SESSION_NOT_FOUND -> GuestNotifications.showSessionNotFoundDialog(requireNotNull(message) { decrypt(-716821830 - 29927, 716821830 + 13640, key) }, onClose)
      ConnectionCode.CONNECTION_DECLINED -> GuestNotifications.showCwmConnectionDeclinedDialog(message, onClose = onClose)
      ConnectionCode.END_OF_ANONYMOUS_MODE_SESSION -> GuestNotifications.showFreeSessionEndedDialog(onClose = onClose)
      ConnectionCode.KICKED_BY_HOST -> GuestNotifications.showKickedByHostDialog(onClose = onClose)
      ConnectionCode.SESSION_ENDED_BY_HOST -> GuestNotifications.showSessionEndedByHostDialog(message, onClose = onClose)
      ConnectionCode.HOST_EXIT -> GuestNotifications.showCwmHostExitingDialog(message, onClose = onClose)
      // When message is null, a decoded bundle key supplies the fallback text for the error
      // dialog.
      ConnectionCode.TIMEOUT, ConnectionCode.OTHER -> GuestNotifications.showCwmErrorDialog(message ?: CodeWithMeCommonBundle.message(decrypt(-716821830 - 29930, 716821830 + 39606, key)), onClose = onClose)
      else -> error(getClientLabel() + decrypt(-716821830 - 29929, 716821830 + 24719, key) + connectionCode)
    }
  }

  /**
   * Handles exactly four decline reasons, each paired with its ConnectionCode and a text from
   * DeclineReasonMessage; any other reason throws IllegalStateException with a decoded prefix and
   * the reason.
   */
  private fun mapDeclinedToTerminated(declined: ConnectionStateKind.Declined): ConnectionStateKind.Terminated {
    val (code, message) = when (declined.reason) {
      ConnectionDeclineReason.GuestLimitReached -> ConnectionCode.GUEST_LIMIT_REACHED to DeclineReasonMessage(ConnectionDeclineReason.GuestLimitReached).text()
      ConnectionDeclineReason.HostExit -> ConnectionCode.HOST_EXIT to DeclineReasonMessage(ConnectionDeclineReason.HostExit).text()
      ConnectionDeclineReason.OtherControllerLaunched -> ConnectionCode.OTHER_CONTROLLER_LAUNCHED to DeclineReasonMessage(ConnectionDeclineReason.OtherControllerLaunched).text()
      ConnectionDeclineReason.UserDeclined -> ConnectionCode.CONNECTION_DECLINED to DeclineReasonMessage(ConnectionDeclineReason.UserDeclined).text()

      else -> error(decrypt(-1860145440 - 23272, 1860145440 + 4753, 136504510757932L.toInt()) + declined.reason)

    }
    // The Terminated state carries the code's numeric exitCode, not the enum, so the code must be
    // derived again from that number later.
    return ConnectionStateKind.Terminated(code.exitCode, message)
  }

  /**
   * The companion holds the string tables shared by every instance; its init block runs once, when
   * the class is loaded.
   */
  internal companion object {
    /**
     * Encoded entries, indexed by the slot that decrypt computes.
     */
    private val encodedStrings: Array<String?>
    /**
     * A cache parallel to encodedStrings; a null entry means that slot has not been decoded yet.
     */
    private val decodedStrings: Array<String?>

    /**
     * Gives a per-character mask with a period of 7, so characters 0 and 7 of a chunk get the same
     * mask.
     */
    private fun keyMask(i: Int): Int {
      return when (i) {
        0 -> 20
        1 -> 98
        2 -> 45
        3 -> 95
        4 -> 123
        5 -> 33
        else -> 71
      }
    }

    // Unpacks the string table: two packed parts, each a run of length-prefixed chunks.
    init {
      // Nine slots, matching the size of decodedStrings.
      val strings = arrayOfNulls<String>(9)
      var count = 0
      var data = ""
      var chunkLength = 2
      var key = 39
      // Starts at -1 because the loop increments position before reading, so the first chunk
      // begins at index 0.
      var position = -1
      var lastPart = false
      while (data.isNotEmpty()) {
        // After the first chunk this step moves past the length character that the previous pass
        // read.
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (n in chars.indices) {
          // The index n restarts at 0 for each chunk, so the mask sequence restarts with it.
          chars[n] = (chars[n].code xor (key xor keyMask(n % 7))).toChar()
        }
        strings[count++] = String(chars).intern()
        position += chunkLength
        // If characters remain, the one at position holds the next chunk's length as its char
        // code.
        if (position < data.length) {
          chunkLength = data[position].code
          continue
        }
        // Stops after the second part has been consumed.
        if (lastPart) break
        data = ""
        // The second part starts with a fixed first chunk length of 30 and key 31, and position
        // goes back to -1 for the same pre-increment.
        chunkLength = 30
        key = 31
        position = -1
        lastPart = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(9)
    }

    /**
     * A lookup over one byte; decrypt only passes values from 0 to 255, and 255 is the one value
     * that falls through to the else value.
     */
    private fun substitution(b: Int): Int {
      return when (b) {
        0 -> 183
        1 -> 35
        2 -> 22
        3 -> 198
        4 -> 176
        5 -> 46
        6 -> 121
        7 -> 29
        8 -> 47
        9 -> 80
        10 -> 148
        11 -> 63
        12 -> 240
        13 -> 51
        14 -> 236
        15 -> 146
        16 -> 141
        17 -> 76
        18 -> 86
        19 -> 41
        20 -> 53
        21 -> 60
        22 -> 96
        23 -> 21
        24 -> 117
        25 -> 54
        26 -> 211
        27 -> 23
        28 -> 160
        29 -> 147
        30 -> 189
        31 -> 219
        32 -> 166
        33 -> 25
        34 -> 105
        35 -> 195
        36 -> 228
        37 -> 88
        38 -> 7
        39 -> 237
        40 -> 131
        41 -> 162
        42 -> 196
        43 -> 205
        44 -> 126
        45 -> 0
        46 -> 255
        47 -> 91
        48 -> 102
        49 -> 13
        50 -> 1
        51 -> 165
        52 -> 188
        53 -> 85
        54 -> 27
        55 -> 74
        56 -> 241
        57 -> 40
        58 -> 181
        59 -> 209
        60 -> 15
        61 -> 218
        62 -> 26
        63 -> 152
        64 -> 69
        65 -> 154
        66 -> 207
        67 -> 97
        68 -> 156
        69 -> 9
        70 -> 116
        71 -> 157
        72 -> 20
        73 -> 89
        74 -> 67
        75 -> 191
        76 -> 95
        77 -> 78
        78 -> 75
        79 -> 2
        80 -> 193
        81 -> 12
        82 -> 222
        83 -> 208
        84 -> 164
        85 -> 216
        86 -> 180
        87 -> 239
        88 -> 45
        89 -> 82
        90 -> 163
        91 -> 56
        92 -> 36
        93 -> 197
        94 -> 10
        95 -> 107
        96 -> 109
        97 -> 220
        98 -> 227
        99 -> 48
        100 -> 65
        101 -> 217
        102 -> 190
        103 -> 144
        104 -> 201
        105 -> 184
        106 -> 139
        107 -> 72
        108 -> 59
        109 -> 37
        110 -> 250
        111 -> 133
        112 -> 44
        113 -> 175
        114 -> 8
        115 -> 244
        116 -> 247
        117 -> 94
        118 -> 52
        119 -> 168
        120 -> 84
        121 -> 130
        122 -> 245
        123 -> 112
        124 -> 87
        125 -> 42
        126 -> 34
        127 -> 137
        128 -> 33
        129 -> 140
        130 -> 61
        131 -> 127
        132 -> 100
        133 -> 234
        134 -> 16
        135 -> 70
        136 -> 58
        137 -> 170
        138 -> 19
        139 -> 125
        140 -> 179
        141 -> 132
        142 -> 43
        143 -> 143
        144 -> 83
        145 -> 71
        146 -> 79
        147 -> 186
        148 -> 57
        149 -> 199
        150 -> 202
        151 -> 123
        152 -> 172
        153 -> 106
        154 -> 178
        155 -> 187
        156 -> 192
        157 -> 214
        158 -> 238
        159 -> 252
        160 -> 203
        161 -> 243
        162 -> 81
        163 -> 224
        164 -> 177
        165 -> 229
        166 -> 118
        167 -> 6
        168 -> 145
        169 -> 221
        170 -> 204
        171 -> 99
        172 -> 66
        173 -> 110
        174 -> 194
        175 -> 129
        176 -> 135
        177 -> 169
        178 -> 206
        179 -> 128
        180 -> 251
        181 -> 114
        182 -> 30
        183 -> 32
        184 -> 11
        185 -> 158
        186 -> 210
        187 -> 4
        188 -> 185
        189 -> 226
        190 -> 14
        191 -> 124
        192 -> 103
        193 -> 150
        194 -> 98
        195 -> 254
        196 -> 153
        197 -> 231
        198 -> 49
        199 -> 225
        200 -> 119
        201 -> 248
        202 -> 246
        203 -> 167
        204 -> 200
        205 -> 120
        206 -> 122
        207 -> 5
        208 -> 134
        209 -> 104
        210 -> 213
        211 -> 136
        212 -> 101
        213 -> 64
        214 -> 253
        215 -> 212
        216 -> 155
        217 -> 62
        218 -> 17
        219 -> 18
        220 -> 92
        221 -> 151
        222 -> 31
        223 -> 111
        224 -> 28
        225 -> 93
        226 -> 90
        227 -> 3
        228 -> 235
        229 -> 24
        230 -> 242
        231 -> 215
        232 -> 149
        233 -> 174
        234 -> 138
        235 -> 159
        236 -> 173
        237 -> 108
        238 -> 232
        239 -> 73
        240 -> 50
        241 -> 115
        242 -> 142
        243 -> 77
        244 -> 68
        245 -> 113
        246 -> 223
        247 -> 161
        248 -> 182
        249 -> 171
        250 -> 249
        251 -> 39
        252 -> 233
        253 -> 55
        254 -> 230
        else -> 38
      }
    }

    // Decodes one entry of the string table on first use and caches it.
    private fun decrypt(index: Int, seed: Int, key: Int): String {
      // Only the low 16 bits count; a caller's index and key must match an existing entry, or the
      // slot falls outside the nine-entry arrays and the lookup throws.
      val slot = (index xor key xor 0xffffafdc.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first encoded character picks the shift that is subtracted from both starting keys.
        val shift = substitution(chars[0].code and 0xff)
        // The low byte of seed xor key starts the even-position key, and the next byte starts the
        // odd-position key.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        // Wraps into 0..255: a low byte of 10 with a shift of 20 gives -10, which becomes 246.
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // The even and odd positions form two separate streams, and each key evolves from its own
        // decoded characters.
        for (n in chars.indices) {
          if (n % 2 == 0) {
            chars[n] = (chars[n].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and mixes in the decoded character: for a key of
            // 0x81, (0x10 or 0x1020) xor c and 0xff gives 0x30 xor c.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[n].code) and 0xff
          } else {
            chars[n] = (chars[n].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[n].code) and 0xff
          }
        }
        // Interned and cached, so later calls with the same slot return the same instance without
        // decoding again.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
