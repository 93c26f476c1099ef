/*
 * Runs mod commands on the server and screens what guest sessions may execute, for both the
 * interactive path and the batch path. Each entry point first decides whether the caller is a
 * guest, from the editor's client or else the current client. A guest's command is then checked
 * recursively against a per-path allow rule. When it fails, the inherited executor runs a fixed
 * error command instead. The companion object holds a table of encoded strings and decodes each
 * one lazily on first lookup, caching the result.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeWithMe.ClientId
import com.intellij.lang.impl.modcommand.ModCommandExecutorImpl
import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModChooseAction
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModCopyToClipboard
import com.intellij.modcommand.ModCreateFile
import com.intellij.modcommand.ModDeleteFile
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModEditOptions
import com.intellij.modcommand.ModHighlight
import com.intellij.modcommand.ModMoveFile
import com.intellij.modcommand.ModNavigate
import com.intellij.modcommand.ModNothing
import com.intellij.modcommand.ModOpenUrl
import com.intellij.modcommand.ModShowConflicts
import com.intellij.modcommand.ModStartRename
import com.intellij.modcommand.ModStartTemplate
import com.intellij.modcommand.ModUpdateFileText
import com.intellij.modcommand.ModUpdateReferences
import com.intellij.modcommand.ModUpdateSystemOptions
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.editor.ClientEditorManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rdserver.SplitBackendBundle

/**
 * ModCommandExecutor that runs on server.
 */
class RemoteModCommandExecutor : ModCommandExecutorImpl() {
  /**
   * Built once per executor instance; a guest whose command is rejected receives this error
   * command in place of the original.
   */
  private val commandIsNotAvailable = ModCommand.error(SplitBackendBundle.message(decodeString(1224587010 + 23956, -1224587010 - 28481, 139142830875219L.toInt())))

  /**
   * A getter, so the registry is read on every check and a changed value applies to the next
   * command without recreating the executor.
   */
  private val canShowDialog: Boolean
    get() = Registry.`is`(decodeString(-1635098250 - 23385, 1635098250 - 2249, 80416307802330L.toInt()))

  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    // Non-guests always pass through unchanged; only guests are filtered.
    if (!isGuest(editor) || isAvailableForInteractive(command)) {
      super.executeInteractively(context, command, editor)
    }
    else {
      // The rejected command is not partially run: the whole command, including any allowed parts
      // of a composite, is replaced by the error.
      super.executeInteractively(context, commandIsNotAvailable, editor)
    }
  }

  /**
   * The when has no else branch, so adding a new ModCommand subtype forces a decision here. A
   * composite passes only if every child passes, and an empty composite passes because all() is
   * true on no elements.
   */
  private fun isAvailableForInteractive(command: ModCommand): Boolean {
    return when (command) {
      is ModCompositeCommand -> command.commands().all { isAvailableForInteractive(it) }
      is ModUpdateSystemOptions -> false
      is ModShowConflicts -> canShowDialog
      is ModEditOptions<*> -> canShowDialog
      is ModChooseAction,
      is ModCopyToClipboard,
      is ModOpenUrl,
      is ModCreateFile,
      is ModDeleteFile,
      is ModMoveFile,
      is ModDisplayMessage,
      is ModHighlight,
      is ModNavigate,
      is ModNothing,
      is ModStartRename,
      is ModStartTemplate,
      is ModUpdateFileText,
      is ModUpdateReferences,
        -> true
    }
  }

  /**
   * No editor is available here, so isGuest falls back to the current client id.
   */
  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    return if (!isGuest() || isAvailableForBatch(command)) {
      super.executeInBatch(context, command)
    }
    else {
      super.executeInBatch(context, commandIsNotAvailable)
    }
  }

  /**
   * Same shape as the interactive rule, except that conflicts and option editing are always
   * allowed here, with no registry check; system option updates stay forbidden on both paths.
   */
  private fun isAvailableForBatch(command: ModCommand): Boolean {
    return when (command) {
      is ModCompositeCommand -> command.commands().all { isAvailableForBatch(it) }
      is ModUpdateSystemOptions -> false
      is ModShowConflicts,
      is ModChooseAction,
      is ModCopyToClipboard,
      is ModOpenUrl,
      is ModCreateFile,
      is ModDeleteFile,
      is ModMoveFile,
      is ModDisplayMessage,
      is ModHighlight,
      is ModNavigate,
      is ModNothing,
      is ModStartRename,
      is ModStartTemplate,
      is ModUpdateFileText,
      is ModEditOptions<*>,
      is ModUpdateReferences,
        -> true
    }
  }

  /**
   * The default null editor makes the check use ClientId.current.
   */
  private fun isGuest(editor: Editor? = null): Boolean {
    val clientId = if (editor != null) ClientEditorManager.getClientId(editor) else null
    val targetClientId = clientId ?: ClientId.current
    // With no application session for the id, the caller is treated as not a guest, so its
    // commands run unfiltered.
    val session = ClientSessionsManager.getAppSession(targetClientId)
    if (session == null) return false
    return session.isGuest
  }

  companion object {
    /**
     * Holds the 11 encoded entries filled in by init; decodeString reads them by index.
     */
    private val encodedStrings: Array<String?>
    /**
     * Per-index cache of decoded results, null until that index is first requested.
     */
    private val decodedStrings: Array<String?>

    init {
      // The second unpack call starts writing at the index where the first stopped, so both tables
      // share one array of 11 slots.
      val strings = arrayOfNulls<String>(11)
      val count = unpackChunks("", 26, 110, strings, 0)
      unpackChunks("", 19, 31, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(11)
    }

    // Splits a packed table into length-prefixed chunks and stores each one after a first decoding pass.
    private fun unpackChunks(packed: String, firstLength: Int, xorKey: Int, target: Array<String?>, start: Int): Int {
      var count = start
      // Starts at -1 so the position++ at the top of the loop lands on 0 for the first chunk; on
      // later passes it skips the length character.
      var position = -1
      var chunkLength = firstLength
      if (packed.isEmpty()) return count
      while (true) {
        position++
        target[count++] = decodeChunk(packed.substring(position, position + chunkLength), xorKey)
        position += chunkLength
        if (position >= packed.length) return count
        // The character just after a chunk gives the next chunk's length as its code, so the table
        // is a sequence of length-prefixed chunks after the first.
        chunkLength = packed[position].code
      }
    }

    private fun decodeChunk(chunk: String, xorKey: Int): String {
      val chars = chunk.toCharArray()
      var index = 0
      // A do-while, so the chunk must be non-empty; each character is XORed with the table key
      // combined with a position key that repeats every 7 characters.
      do {
        chars[index] = (chars[index].code xor (xorKey xor chunkKey(index % 7))).toChar()
        index++
      }
      while (index < chars.size)
      return String(chars).intern()
    }

    /**
     * Positions 0 to 5 have their own values and position 6 falls to the else branch, matching the
     * index % 7 cycle in decodeChunk.
     */
    private fun chunkKey(position: Int): Int = when (position) {
      0 -> 33
      1 -> 61
      2 -> 111
      3 -> 38
      4 -> 126
      5 -> 111
      else -> 63
    }

    // Returns the string stored under the index derived from the arguments, decoding and caching it on first use.
    private fun decodeString(indexPart: Int, keyPart: Int, mask: Int): String {
      // Only the low 16 bits form the index, which must fall inside the 11-slot table.
      val index = (indexPart xor mask xor 0xfffff6c5.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The first encoded character's low byte is passed through the substitution table, and
        // that result is subtracted from both starting keys.
        val shift = substitution(chars[0].code and 0xff)
        val mixed = keyPart xor mask
        // Wraps into 0..255; for example a low byte of 10 with a shift of 30 gives -20, which
        // becomes 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd-position key comes from the second byte of the mixed value.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and XORs in the just-decoded character, so each
            // even position depends on all earlier even outputs; for key 1, the rotation gives 32
            // before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            // The odd positions keep their own chain, independent of the even one.
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so repeated calls for the same index return the same instance
        // without decoding again.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Maps a byte value to another byte value; only 255 can reach the else branch, since callers
     * mask with 0xff.
     */
    private fun substitution(value: Int): Int = when (value) {
      0 -> 244
      1 -> 137
      2 -> 219
      3 -> 121
      4 -> 7
      5 -> 136
      6 -> 168
      7 -> 42
      8 -> 186
      9 -> 225
      10 -> 5
      11 -> 20
      12 -> 243
      13 -> 248
      14 -> 226
      15 -> 111
      16 -> 185
      17 -> 129
      18 -> 213
      19 -> 109
      20 -> 236
      21 -> 110
      22 -> 201
      23 -> 202
      24 -> 195
      25 -> 46
      26 -> 17
      27 -> 253
      28 -> 40
      29 -> 233
      30 -> 242
      31 -> 108
      32 -> 73
      33 -> 106
      34 -> 35
      35 -> 232
      36 -> 194
      37 -> 8
      38 -> 28
      39 -> 57
      40 -> 191
      41 -> 249
      42 -> 68
      43 -> 0
      44 -> 115
      45 -> 229
      46 -> 156
      47 -> 145
      48 -> 192
      49 -> 33
      50 -> 92
      51 -> 54
      52 -> 44
      53 -> 149
      54 -> 150
      55 -> 239
      56 -> 61
      57 -> 175
      58 -> 24
      59 -> 246
      60 -> 69
      61 -> 181
      62 -> 77
      63 -> 41
      64 -> 95
      65 -> 130
      66 -> 223
      67 -> 80
      68 -> 147
      69 -> 120
      70 -> 231
      71 -> 15
      72 -> 177
      73 -> 211
      74 -> 43
      75 -> 107
      76 -> 86
      77 -> 67
      78 -> 100
      79 -> 39
      80 -> 78
      81 -> 127
      82 -> 166
      83 -> 2
      84 -> 173
      85 -> 70
      86 -> 151
      87 -> 218
      88 -> 152
      89 -> 23
      90 -> 207
      91 -> 240
      92 -> 37
      93 -> 170
      94 -> 165
      95 -> 205
      96 -> 174
      97 -> 21
      98 -> 38
      99 -> 198
      100 -> 25
      101 -> 114
      102 -> 93
      103 -> 85
      104 -> 157
      105 -> 75
      106 -> 118
      107 -> 228
      108 -> 34
      109 -> 158
      110 -> 230
      111 -> 178
      112 -> 224
      113 -> 59
      114 -> 238
      115 -> 187
      116 -> 141
      117 -> 119
      118 -> 29
      119 -> 13
      120 -> 255
      121 -> 1
      122 -> 53
      123 -> 188
      124 -> 135
      125 -> 180
      126 -> 143
      127 -> 12
      128 -> 10
      129 -> 206
      130 -> 126
      131 -> 140
      132 -> 155
      133 -> 31
      134 -> 241
      135 -> 104
      136 -> 97
      137 -> 36
      138 -> 49
      139 -> 16
      140 -> 131
      141 -> 117
      142 -> 82
      143 -> 235
      144 -> 199
      145 -> 190
      146 -> 112
      147 -> 146
      148 -> 138
      149 -> 212
      150 -> 247
      151 -> 94
      152 -> 9
      153 -> 154
      154 -> 22
      155 -> 101
      156 -> 176
      157 -> 153
      158 -> 96
      159 -> 72
      160 -> 90
      161 -> 234
      162 -> 167
      163 -> 84
      164 -> 4
      165 -> 26
      166 -> 71
      167 -> 148
      168 -> 30
      169 -> 128
      170 -> 124
      171 -> 116
      172 -> 169
      173 -> 56
      174 -> 134
      175 -> 62
      176 -> 27
      177 -> 162
      178 -> 125
      179 -> 163
      180 -> 105
      181 -> 209
      182 -> 214
      183 -> 196
      184 -> 63
      185 -> 221
      186 -> 88
      187 -> 182
      188 -> 19
      189 -> 204
      190 -> 216
      191 -> 254
      192 -> 179
      193 -> 132
      194 -> 18
      195 -> 200
      196 -> 6
      197 -> 11
      198 -> 210
      199 -> 3
      200 -> 164
      201 -> 189
      202 -> 183
      203 -> 66
      204 -> 60
      205 -> 99
      206 -> 51
      207 -> 89
      208 -> 87
      209 -> 79
      210 -> 76
      211 -> 133
      212 -> 98
      213 -> 217
      214 -> 251
      215 -> 48
      216 -> 222
      217 -> 161
      218 -> 122
      219 -> 171
      220 -> 197
      221 -> 74
      222 -> 159
      223 -> 203
      224 -> 64
      225 -> 237
      226 -> 172
      227 -> 245
      228 -> 102
      229 -> 50
      230 -> 184
      231 -> 91
      232 -> 227
      233 -> 47
      234 -> 14
      235 -> 113
      236 -> 220
      237 -> 123
      238 -> 160
      239 -> 208
      240 -> 142
      241 -> 83
      242 -> 144
      243 -> 32
      244 -> 252
      245 -> 55
      246 -> 139
      247 -> 81
      248 -> 58
      249 -> 52
      250 -> 215
      251 -> 45
      252 -> 250
      253 -> 193
      254 -> 103
      else -> 65
    }
  }
}
