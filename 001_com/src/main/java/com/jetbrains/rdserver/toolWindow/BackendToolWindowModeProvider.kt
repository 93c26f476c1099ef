/*
 * Decides how the split-mode backend presents each tool window to a client session, returning a
 * ToolWindowExtractorMode. getBackendToolWindowMode tries sources in turn: a registry override, a
 * view-model extractor, an extension point, the factory type, and finally a hard-coded per-id
 * table in getDefaultMode. Tool window ids and registry keys are kept as encoded strings. The init
 * block unpacks them into encryptedStrings, and decryptString decodes each entry on first use and
 * caches it in decryptedStrings. Several branches also depend on whether
 * BackendToolWindowHost.actionTimestamps() returns null.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.registry.Registry
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorEP
import com.intellij.ui.viewModel.extraction.ToolWindowExtractorMode
import com.intellij.ui.viewModel.extraction.ViewModelToolWindowFactory
import com.intellij.util.PlatformUtils
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.actions.ActionTimestamp
import com.jetbrains.rdserver.debugger.BackendDebuggerHost

object BackendToolWindowModeProvider {

  // Per-character masks applied to the packed string blobs
  private val CHUNK_KEYS = intArrayOf(10, 48, 73, 78, 79, 16, 65)

  // Lookup table indexed by the first character of an encoded string
  private val SUBSTITUTION = intArrayOf(
    15, 193, 249, 172, 232, 125, 32, 103, 43, 52,
    152, 106, 101, 185, 1, 253, 84, 82, 252, 205,
    225, 133, 250, 146, 218, 156, 174, 65, 245, 184,
    45, 142, 161, 35, 187, 64, 181, 164, 135, 213,
    75, 115, 28, 200, 235, 168, 91, 37, 208, 195,
    10, 163, 120, 78, 107, 148, 244, 117, 144, 30,
    128, 113, 39, 42, 62, 41, 48, 22, 13, 38,
    50, 202, 228, 121, 233, 243, 165, 231, 70, 236,
    79, 0, 216, 191, 111, 171, 237, 140, 170, 188,
    94, 180, 175, 19, 47, 71, 198, 247, 17, 14,
    73, 18, 122, 81, 212, 127, 230, 108, 206, 224,
    223, 219, 182, 87, 53, 88, 189, 23, 93, 76,
    246, 12, 21, 240, 151, 217, 44, 27, 61, 207,
    59, 26, 254, 209, 143, 96, 72, 199, 221, 167,
    136, 176, 4, 227, 154, 16, 36, 100, 6, 68,
    34, 124, 141, 69, 220, 104, 238, 118, 255, 90,
    58, 77, 197, 86, 186, 3, 215, 2, 95, 67,
    192, 129, 211, 112, 85, 204, 183, 89, 173, 66,
    158, 9, 162, 166, 210, 46, 29, 177, 54, 226,
    63, 102, 190, 251, 178, 222, 169, 179, 203, 83,
    116, 5, 33, 51, 239, 248, 234, 155, 241, 131,
    157, 242, 55, 194, 130, 126, 153, 11, 49, 139,
    99, 20, 201, 110, 92, 137, 150, 149, 105, 40,
    114, 119, 80, 138, 160, 60, 97, 145, 24, 8,
    147, 229, 74, 132, 123, 31, 109, 7, 214, 25,
    56, 98, 159, 196, 134, 57
  )

  /**
   * Encoded table filled once by the init block; decryptString reads it by slot and never changes
   * it.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Cache parallel to encryptedStrings, so each entry is decoded at most once; a null slot means
   * it is not decoded yet.
   */
  private val decryptedStrings: Array<String?>

  init {
    val strings = arrayOfNulls<String>(25)
    // The second call continues from the slot count returned by the first, so the two blobs fill
    // one table in order.
    val count = unpackStrings("", 7, 7, strings, 0)
    unpackStrings("", '1'.code, 78, strings, count)
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls(25)
  }

  /**
   * The first source that yields a mode wins. A null id gives DISABLE, and a forced registry mode
   * skips every lookup below it.
   */
  fun getBackendToolWindowMode(id: String?, session: ClientProjectSession): ToolWindowExtractorMode {
    val timestamps: Array<ActionTimestamp<*>>? = BackendToolWindowHost.actionTimestamps()
    var mode: ToolWindowExtractorMode?

    if (id == null) {
      mode = ToolWindowExtractorMode.DISABLE
    }
    else {
      mode = getForcedMode(id)
      if (timestamps != null && mode == null) {
        val viewModelExtractor = findViewModelExtractor(id, session)
        if (viewModelExtractor != null) {
          mode = viewModelExtractor.getMode()
        }
        else {
          val extractorEP = ToolWindowExtractorEP.EP_NAME.findFirstSafe { it.id == id }
          if (extractorEP != null) {
            mode = extractorEP.mode
          }
          else {
            val factory = findToolWindowFactory(id)
            // A factory that is a ViewModelToolWindowFactory always maps to PER_CLIENT; any other
            // factory type, or none, falls through to the per-id defaults.
            mode = if (factory is ViewModelToolWindowFactory) ToolWindowExtractorMode.PER_CLIENT else getDefaultMode(id, session)
          }
        }
      }
    }

    // Controller sessions never receive an unsupported mode. They get DISABLE instead, as they
    // also do whenever the host returns no timestamps.
    if (session.isController && (timestamps == null || mode!!.isUnsupported)) {
      return ToolWindowExtractorMode.DISABLE
    }
    return mode!!
  }

  /**
   * Compares id against decoded ids in a fixed order and returns on the first match. Ids handled
   * by the controller branch only get their special modes when the app session is the controller.
   */
  private fun getDefaultMode(id: String, session: ClientProjectSession): ToolWindowExtractorMode {
    val l = 51817481161943L
    val timestamps: Array<ActionTimestamp<*>>? = BackendToolWindowHost.actionTimestamps()
    val isFirstId = decryptString(1299296910 - 17242, 1299296910 - (-19966).toChar().code, l.toInt()) == id

    // Without host timestamps only one id is checked, and every other id depends only on whether
    // the app session is the controller.
    if (timestamps == null) {
      if (isFirstId) return ToolWindowExtractorMode.DISABLE
      val appSession: ClientAppSession = session.appSession
      return if (appSession.isController) ToolWindowExtractorMode.PER_CLIENT else ToolWindowExtractorMode.UNSUPPORTED
    }

    if (isFirstId) return ToolWindowExtractorMode.MIRROR
    if (decryptString(1299296910 - 17239, -1299296910 - -21650, l.toInt()) == id) return ToolWindowExtractorMode.MIRROR
    if (decryptString(1299296910 - 17240, 1299296910 - (-20356).toChar().code, l.toInt()) == id) return ToolWindowExtractorMode.MIRROR
    if (decryptString(1299296910 - 17245, 1299296910 - 31889, l.toInt()) == id) return ToolWindowExtractorMode.MIRROR
    if (decryptString(1299296910 - 17246, -1299296910 - -18362, l.toInt()) == id) return ToolWindowExtractorMode.FALLBACK
    if (decryptString(1299296910 - 17243, 1299296910 - (-28907).toChar().code, l.toInt()) == id) return ToolWindowExtractorMode.DISABLE

    val appSession: ClientAppSession = session.appSession
    // Inside this block every id that has no earlier return ends in PROJECTOR_STEALING. This
    // includes the ids at the next two checks when their registry or debugger condition does not
    // hold.
    if (appSession.isController) {
      if (decryptString(1299296910 - 17244, -1299296910 - -20285, l.toInt()) == id) {
        if (Registry.`is`(decryptString(1299296910 - 17233, 1299296910 - 19890, l.toInt())))
          return ToolWindowExtractorMode.PROJECTOR_INSTANCING
        return ToolWindowExtractorMode.PER_CLIENT
      }
      if (decryptString(1299296910 - 17234, 1299296910 - (-24424).toChar().code, l.toInt()) == id) {
        if (!Registry.`is`(decryptString(1299296910 - 17231, -1299296910 - -(-26497).toChar().code, l.toInt())))
          return ToolWindowExtractorMode.MIRROR
      }
      if (decryptString(1299296910 - 17232, 1299296910 - 29926, l.toInt()) == id) {
        if (!BackendDebuggerHost.useLuxDebugger(appSession))
          return ToolWindowExtractorMode.FALLBACK
      }
      if (decryptString(1299296910 - 17237, 1299296910 - (-22885).toChar().code, l.toInt()) == id) {
        if (Registry.`is`(decryptString(1299296910 - 17238, 1299296910 - (-21884).toChar().code, l.toInt()))) {
          return ToolWindowExtractorMode.PROJECTOR_INSTANCING
        }
        return ToolWindowExtractorMode.FALLBACK
      }
      return ToolWindowExtractorMode.PROJECTOR_STEALING
    }

    // For non-controller sessions, an id not matched below ends as UNSUPPORTED, which the caller
    // turns into DISABLE only for controller sessions.
    if (decryptString(1299296910 - 17235, 1299296910 - 23965, l.toInt()) == id) {
      if (Registry.`is`(decryptString(1299296910 - 17236, 1299296910 - 14159, l.toInt()))) return ToolWindowExtractorMode.MIRROR
    }
    if (decryptString(1299296910 - 17257, 1299296910 - (-23939).toChar().code, l.toInt()) == id) {
      return ToolWindowExtractorMode.MIRROR
    }

    if (decryptString(1299296910 - 17258, -1299296910 - -(-28126).toChar().code, l.toInt()) == id) return ToolWindowExtractorMode.PER_CLIENT
    return if (decryptString(1299296910 - 17255, 1299296910 - 21217, l.toInt()) == id) {
      ToolWindowExtractorMode.PER_CLIENT
    } else ToolWindowExtractorMode.UNSUPPORTED

  }

  /**
   * One id is accepted regardless of host state; the second is accepted only when the host returns
   * timestamps.
   */
  fun isSafeToolWindow(id: String): Boolean {
    val l = 54452967934716L
    val timestamps: Array<ActionTimestamp<*>>? = BackendToolWindowHost.actionTimestamps()
    if (decryptString(-1372565040 - 10433, 1372565040 - 5233, l.toInt()) == id) return true
    if (timestamps == null) return false
    return decryptString(-1372565040 - 10438, 1372565040 + 12047, l.toInt()) == id
  }

  /**
   * Reads a registry string of semicolon-separated id=MODE pairs. For id "B", the value "A=MIRROR;
   * B = FALLBACK" yields FALLBACK because both sides are trimmed.
   */
  private fun getForcedMode(id: String): ToolWindowExtractorMode? {
    val l = 90302099455183L
    val timestamps: Array<ActionTimestamp<*>>? = BackendToolWindowHost.actionTimestamps()
    val registryValue = Registry.stringValue(decryptString(-412084080 - -(-14680).toChar().code, 412084080 - (-15926).toChar().code, l.toInt()))
    val isEmpty = registryValue.isEmpty()
    // With host timestamps, an empty setting means no override, so the caller goes on to the
    // normal lookups.
    if (if (timestamps != null) isEmpty else !isEmpty) return null
    for (pair in registryValue.split(';')) {
      // The limit of 2 keeps any further '=' inside the mode part, so valueOf rejects it rather
      // than it being cut short.
      val parts = pair.split('=', limit = 2)
      if (timestamps != null && parts.size != 2) continue

      val toolWindowId = parts[0].trim()
      val mode = parts[1].trim()
      if (id == toolWindowId) {
        try {
          return ToolWindowExtractorMode.valueOf(mode)
        } catch (e: IllegalArgumentException) {
          Logger.getInstance(BackendToolWindowModeProvider::class.java).warn(e)
        }
      }
    }

    return null
  }

  /**
   * Picks one of two bundle messages: CLion, or AppCode when the host returns timestamps, gets the
   * first key and every other product gets the second.
   */
  fun getSupportedToolWindowsList(): String {
    val l = 130690935333815L
    val timestamps: Array<ActionTimestamp<*>>? = BackendToolWindowHost.actionTimestamps()
    val isCLion = PlatformUtils.isCLion()
    return if (isCLion || (timestamps != null && PlatformUtils.isAppCode()))
      SplitBackendBundle.message(decryptString(624548550 - (-9596).toChar().code, -624548550 - -(-12238).toChar().code, l.toInt()))
    else
      SplitBackendBundle.message(decryptString(624548550 - (-9607).toChar().code, -624548550 - -(-14928).toChar().code, l.toInt()))
  }

  // Splits a blob into length-prefixed chunks, unmasks each chunk and stores it from the given position on
  private fun unpackStrings(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
    // Each chunk after the first is preceded by one character whose code is its length. The
    // position starts at -1 so that the increment at the loop top lands on the first chunk, and
    // later on the character after each length prefix.
    var count = start
    var position = -1
    var length = firstLength
    if (blob.isEmpty()) return count
    while (true) {
      position++
      val chars = blob.substring(position, position + length).toCharArray()
      var index = 0
      do {
        // The mask changes with the position modulo 7, so the same character decodes differently
        // at different positions.
        chars[index] = (chars[index].code xor (key xor CHUNK_KEYS[index % 7])).toChar()
        index++
      } while (index < chars.size)
      target[count++] = String(chars).intern()
      position += length
      if (position >= blob.length) return count
      length = blob[position].code
    }
  }

  // Decodes an entry of the string table once and caches the result
  private fun decryptString(index: Int, seed: Int, salt: Int): String {
    // Only the low 16 bits form the slot, which must fall inside the 25-entry tables.
    val slot = (index xor salt xor 0xffffa3e2.toInt()) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      val shift = SUBSTITUTION[chars[0].code and 0xff]
      val mixed = seed xor salt
      // Even and odd positions use separate keys taken from the low and second bytes of seed xor
      // salt, each reduced by a table value picked by the first character. For example, a low byte
      // of 10 with a table value of 15 gives -5, which wraps to 251.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // After each character its key is rotated right by 3 within 8 bits and mixed with the
          // decoded character, so every output depends on all earlier characters at the same
          // parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The decoded text is interned and cached, so later calls with the same slot return it
      // without decoding again.
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }

}
