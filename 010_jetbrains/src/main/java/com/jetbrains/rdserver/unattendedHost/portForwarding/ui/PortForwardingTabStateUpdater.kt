/*
 * Keeps the port-forwarding tab's model in step with per-client port events. Each listener
 * callback first drops non-user TCP ports, then finds the matching UI entry and adds, removes or
 * edits it in the shared PortForwardingTabState. The lookup picks one of three lists by port
 * configuration: per-client reversed, exposed or direct. It then matches an entry by its forwarded
 * port or its remote-port text. Log messages come from a small string table that the companion
 * builds once, decodes one entry at a time on demand and caches.
 */
package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PerClientPortListener
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.portForwarding.utils.ForwardedPortUtil
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardPortUiDataFactory
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardedPortUiData
import javax.swing.Icon

/**
 * Receives port events and writes into the given state. The lifetime is handed to the factory for
 * every UI entry created in portAdded, so those entries share this updater's scope.
 */
internal class PortForwardingTabStateUpdater(private val lifetime: Lifetime, private val state: PortForwardingTabState) : PerClientPortListener {
  companion object {
    /**
     * Built once during companion initialisation, before any decode can run. Slots are filled in
     * the order that loadEncryptedStrings produces segments.
     */
    private val encryptedStrings: Array<String?> = loadEncryptedStrings()
    /**
     * Cache of decoded strings, parallel to the table. A slot stays null until decryptString is
     * first asked for it.
     */
    private val decryptedStrings = arrayOfNulls<String>(13)
    private val LOG: Logger = Logger.getInstance(Companion::class.java)

    // Each blob is a run of XOR-masked segments; the first segment has a fixed length, every later one is preceded by a length char.
    private fun loadEncryptedStrings(): Array<String?> {
      // The count runs on across both blobs, so the second blob's segments follow the first blob's
      // in the shared 13-slot table.
      val table = arrayOfNulls<String>(13)
      var count = 0
      for ((blob, firstLength) in listOf("" to 8, "" to 13)) {
        var offset = 0
        var length = firstLength
        while (blob.isNotEmpty()) {
          // The substring throws if a length would run past the end of the blob.
          val chars = blob.substring(offset, offset + length).toCharArray()
          for (i in chars.indices) {
            // The mask index i restarts at 0 for every segment, so the masking depends only on
            // position within the segment.
            chars[i] = (chars[i].code xor (64 xor segmentMask(i))).toChar()
          }
          table[count++] = String(chars).intern()
          offset += length
          // Stops once the blob is used up; otherwise the char at the offset is read as the next
          // segment's length and skipped.
          if (offset >= blob.length) break
          length = blob[offset].code
          offset++
        }
      }
      return table
    }

    /**
     * The mask repeats every 7 positions, so position 9 gets the same value as position 2.
     */
    private fun segmentMask(position: Int): Int = when (position % 7) {
      0 -> 110; 1 -> 10; 2 -> 97; 3 -> 123; 4 -> 114; 5 -> 31
      else -> 58
    }

    /**
     * Callers pass a byte (code and 0xff), so inputs are 0 to 255. Only 255 falls through to the
     * else value.
     */
    private fun substitution(value: Int): Int = when (value) {
      0 -> 161; 1 -> 121; 2 -> 65; 3 -> 190; 4 -> 222; 5 -> 251; 6 -> 25; 7 -> 246
      8 -> 33; 9 -> 142; 10 -> 209; 11 -> 149; 12 -> 47; 13 -> 130; 14 -> 4; 15 -> 154
      16 -> 198; 17 -> 243; 18 -> 83; 19 -> 16; 20 -> 7; 21 -> 68; 22 -> 236; 23 -> 164
      24 -> 96; 25 -> 145; 26 -> 112; 27 -> 231; 28 -> 214; 29 -> 62; 30 -> 245; 31 -> 125
      32 -> 211; 33 -> 201; 34 -> 227; 35 -> 18; 36 -> 173; 37 -> 174; 38 -> 97; 39 -> 59
      40 -> 123; 41 -> 19; 42 -> 216; 43 -> 135; 44 -> 15; 45 -> 6; 46 -> 134; 47 -> 249
      48 -> 220; 49 -> 146; 50 -> 17; 51 -> 85; 52 -> 113; 53 -> 186; 54 -> 151; 55 -> 184
      56 -> 20; 57 -> 177; 58 -> 106; 59 -> 66; 60 -> 56; 61 -> 210; 62 -> 42; 63 -> 122
      64 -> 170; 65 -> 179; 66 -> 31; 67 -> 74; 68 -> 226; 69 -> 144; 70 -> 77; 71 -> 165
      72 -> 240; 73 -> 244; 74 -> 35; 75 -> 152; 76 -> 225; 77 -> 116; 78 -> 43; 79 -> 158
      80 -> 254; 81 -> 168; 82 -> 28; 83 -> 159; 84 -> 54; 85 -> 29; 86 -> 228; 87 -> 197
      88 -> 12; 89 -> 219; 90 -> 38; 91 -> 253; 92 -> 128; 93 -> 200; 94 -> 117; 95 -> 101
      96 -> 9; 97 -> 252; 98 -> 218; 99 -> 21; 100 -> 80; 101 -> 39; 102 -> 124; 103 -> 44
      104 -> 49; 105 -> 167; 106 -> 114; 107 -> 45; 108 -> 46; 109 -> 34; 110 -> 55; 111 -> 79
      112 -> 172; 113 -> 99; 114 -> 129; 115 -> 140; 116 -> 242; 117 -> 175; 118 -> 250; 119 -> 67
      120 -> 107; 121 -> 223; 122 -> 196; 123 -> 191; 124 -> 208; 125 -> 150; 126 -> 229; 127 -> 194
      128 -> 76; 129 -> 32; 130 -> 206; 131 -> 108; 132 -> 75; 133 -> 247; 134 -> 147; 135 -> 189
      136 -> 36; 137 -> 203; 138 -> 235; 139 -> 100; 140 -> 136; 141 -> 22; 142 -> 193; 143 -> 111
      144 -> 63; 145 -> 212; 146 -> 41; 147 -> 110; 148 -> 166; 149 -> 2; 150 -> 8; 151 -> 139
      152 -> 234; 153 -> 82; 154 -> 89; 155 -> 11; 156 -> 182; 157 -> 102; 158 -> 133; 159 -> 13
      160 -> 239; 161 -> 5; 162 -> 131; 163 -> 92; 164 -> 202; 165 -> 205; 166 -> 64; 167 -> 58
      168 -> 199; 169 -> 204; 170 -> 95; 171 -> 48; 172 -> 138; 173 -> 72; 174 -> 207; 175 -> 26
      176 -> 109; 177 -> 73; 178 -> 143; 179 -> 238; 180 -> 176; 181 -> 163; 182 -> 233; 183 -> 30
      184 -> 71; 185 -> 248; 186 -> 141; 187 -> 155; 188 -> 60; 189 -> 180; 190 -> 187; 191 -> 195
      192 -> 52; 193 -> 53; 194 -> 224; 195 -> 57; 196 -> 69; 197 -> 153; 198 -> 10; 199 -> 137
      200 -> 213; 201 -> 188; 202 -> 3; 203 -> 120; 204 -> 70; 205 -> 217; 206 -> 93; 207 -> 61
      208 -> 94; 209 -> 118; 210 -> 84; 211 -> 103; 212 -> 88; 213 -> 171; 214 -> 40; 215 -> 127
      216 -> 98; 217 -> 230; 218 -> 192; 219 -> 105; 220 -> 255; 221 -> 87; 222 -> 232; 223 -> 90
      224 -> 185; 225 -> 78; 226 -> 181; 227 -> 23; 228 -> 132; 229 -> 237; 230 -> 51; 231 -> 27
      232 -> 126; 233 -> 81; 234 -> 215; 235 -> 104; 236 -> 148; 237 -> 221; 238 -> 241; 239 -> 115
      240 -> 14; 241 -> 91; 242 -> 157; 243 -> 50; 244 -> 160; 245 -> 169; 246 -> 24; 247 -> 178
      248 -> 156; 249 -> 119; 250 -> 0; 251 -> 162; 252 -> 37; 253 -> 1; 254 -> 86
      else -> 183
    }

    // Decodes one entry of the string table and caches the result.
    private fun decryptString(index: Int, key: Int, seed: Int): String {
      // Masking to 16 bits gives 0 to 65535, but only 0 to 12 index the arrays. Any other slot
      // throws.
      val slot = (index xor seed xor 0xffffc548.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first char, cut to a byte, chooses the shift taken off both starting keys.
        val shift = substitution(chars[0].code and 0xff)
        val mixed = key xor seed
        // The low byte of key xor seed seeds the even positions. A negative result wraps into 0 to
        // 255, e.g. low byte 10 minus shift 30 gives -20, then 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        // The second byte of key xor seed seeds the odd positions, wrapped the same way.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the key right by 3 within a byte and mixes in the decoded char. For example,
            // a key of 1 becomes 32 before the XOR, so each char depends on earlier chars at the
            // same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so later calls for the same slot skip decoding and return the same
        // instance.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

  override fun portAdded(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    // While the state is saving, added ports are dropped, not queued, so they appear only if some
    // later step adds them.
    if (state.isSaving) return

    val toModify = findForwardedPortUiDataForPort(port)

    // Skips duplicates, so repeated add events leave a single entry per port.
    if (toModify != null) return // already present in the model

    state.addForwardedPort(ForwardPortUiDataFactory.createUiDataFromForwardedPort(lifetime, port))
  }

  override fun portRemoved(session: ClientAppSession, port: ForwardedPort) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val forwardedPortData = findForwardedPortUiDataForPort(port)

    // A remove for an unknown port only logs, and the model is left unchanged.
    if (forwardedPortData == null) {
      LOG.info(decryptString(400549920 + (-18018).toChar().code, 400549920 + (-3372).toChar().code, 11415622477040L.toInt()))
      return
    }
    state.removeForwardedPort(forwardedPortData)
  }

  override fun nameChanged(session: ClientAppSession, port: ForwardedPort, oldName: String?, newName: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val toModify = findForwardedPortUiDataForPort(port)

    if (toModify == null) return

    // A null new name clears the field to an empty string. The safe call does nothing when the
    // entry has no name property.
    toModify.nameProperty?.set(newName ?: "")
  }

  override fun descriptionChanged(session: ClientAppSession, port: ForwardedPort, oldDescription: String?, newDescription: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val toModify = findForwardedPortUiDataForPort(port)
    if (toModify == null) return
    toModify.descriptionProperty?.set(newDescription ?: "")
  }

  override fun iconChanged(session: ClientAppSession, port: ForwardedPort, oldIcon: Icon?, newIcon: Icon?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    // Unlike the text fields, a null new icon keeps the current icon instead of clearing it.
    if (newIcon == null) return
    val toModify = findForwardedPortUiDataForPort(port)
    if (toModify == null) return
    toModify.statusProperty?.icon?.set(newIcon)
  }

  override fun tooltipChanged(session: ClientAppSession, port: ForwardedPort, oldTooltip: String?, newTooltip: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val toModify = findForwardedPortUiDataForPort(port)
    if (toModify == null) return
    toModify.tooltipProperty?.set(newTooltip ?: "")
  }

  override fun becameReadOnly(session: ClientAppSession, port: ForwardedPort, reason: String?) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return

    val toModify = findForwardedPortUiDataForPort(port)
    if (toModify == null) {
      LOG.info(decryptString(928762020 - (-638).toChar().code, -928630950 - (-9552).toChar().code, 132206754598509L.toInt()))
      return
    }

    // Marks the entry read-only, then overwrites any tooltip with the reason, or with an empty
    // string when the reason is null.
    toModify.isReadOnlyProperty.set(true)
    toModify.tooltipProperty.set(reason ?: "")
  }

  override fun exposedUrlChanged(session: ClientAppSession, port: ForwardedPort, newUrl: String) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val toModify = findForwardedPortUiDataForPort(port)
    if (toModify == null) return
    // The new URL is stored in the entry's local-port value, so exposed ports show the URL where
    // others show a local port.
    toModify.localPortValueProperty?.set(newUrl)
  }

  override fun stateChanged(session: ClientAppSession, port: ForwardedPort, newState: ServerSocketPortState) {
    if (ForwardedPortUtil.isNonUserTcpPort(port)) return
    val toModify = findForwardedPortUiDataForPort(port)
    // Unlike the other handlers, a missing entry is skipped without a log line. State-dependent
    // fields are updated by the entry itself.
    toModify?.updateStateDependentData(newState)
  }

  private fun findForwardedPortUiDataForPort(port: ForwardedPort): ForwardedPortUiData? {
    // The per-client reversed check is made first, so a configuration that is both reversed and
    // exposed is looked up in the reversed list.
    val ports =
      if (port.configuration.isPerClientReversedForwardedPort()) {
        state.reverseForwardPorts
      } else if (port.configuration.isExposedPort()) {
        state.exposedPorts
      }
      else {
        state.directForwardPorts
      }

    // The first entry in list order that matches wins. The remote-port text is parsed with
    // toIntOrNull before it is compared with the port's target number.
    val forwardedPortData = ports.firstOrNull { data ->
      data.forwardedPortProperty.value?.targetPortNumber?.equals(port) == true ||
      data.remotePortValueProperty.value.toIntOrNull() == port.targetPortNumber
    }

    // Runs on every lookup, hit or miss. A missing entry is logged with its name and port shown as
    // "null" by string concatenation.
    LOG.info(decryptString(-1184872800 + 19224, -1184872800 + (-29841).toChar().code, 70275439744250L.toInt()) + forwardedPortData?.getName() +
             decryptString(-1184872800 + 19225, -1184872800 + (-30053).toChar().code, 70275439744250L.toInt()) +
             forwardedPortData?.forwardedPortProperty?.value + "")
    return forwardedPortData
  }
}
