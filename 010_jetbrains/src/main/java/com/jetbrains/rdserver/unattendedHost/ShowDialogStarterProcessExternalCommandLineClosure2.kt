/*
 * Runs a dialog chosen by a command-line argument. When invoked, the closure compares the
 * requested name with decoded constant strings and then does one of four things: it opens the full
 * settings dialog, opens the plugin manager page, passes another decoded name to the starter's
 * invokeAction, or shows an error. Every branch label and argument goes through decodeString,
 * which decodes an entry on first use and caches it. A known name returns CliResult.OK, and an
 * unknown one returns exit code 1 with the error text.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.CommonBundle
import com.intellij.ide.CliResult
import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.openapi.components.serviceAsync
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.ui.Messages
import com.intellij.util.application
import kotlinx.coroutines.CoroutineScope

/**
 * Because the class implements suspend (CoroutineScope) -> CliResult, an instance can be called
 * directly like a suspending lambda.
 */
internal class ShowDialogStarterProcessExternalCommandLineClosure2(
  private val requestedDialog: String?,
  private val starter: ShowDialogStarter,
) : suspend (CoroutineScope) -> CliResult {

  override suspend fun invoke(scope: CoroutineScope): CliResult {
    // Branches are tested in order by string equality. A null requestedDialog matches none of them
    // and reaches the else branch.
    when (requestedDialog) {
      decodeString(-227449594, -227471530, SEED) -> {
        // Both settings branches use the default project, obtained without blocking through
        // serviceAsync, so no open project is needed.
        application.serviceAsync<ProjectManager>().defaultProject.let {
          // All configurable groups of that project are spread into the settings dialog as
          // varargs.
          ShowSettingsUtil.getInstance().showSettingsDialog(
            it, *ShowSettingsUtilImpl.getConfigurableGroups(it, true))
        }
      }
      decodeString(-227449593, 227474874, SEED) -> {
        application.serviceAsync<ProjectManager>().defaultProject.let {
          val configurable = PluginManagerConfigurable()
          // The finally block releases the configurable's UI resources even if editConfigurable
          // throws.
          try {
            ShowSettingsUtil.getInstance().editConfigurable(it, configurable)
          }
          finally {
            configurable.disposeUIResources()
          }
        }
      }
      decodeString(-227449596, 227452858, SEED) -> {
        starter.invokeAction(decodeString(-227449585, 227466806, SEED))
      }
      decodeString(-227449595, -227463948, SEED) -> {
        starter.invokeAction(decodeString(-227449588, 227459464, SEED))
      }
      decodeString(-227449598, 227445006, SEED) -> {
        starter.invokeAction(decodeString(-227449587, 227473210, SEED))
      }
      else -> {
        // A null requested name is replaced by a decoded fallback before formatting. The same text
        // is both shown to the user and returned as the CLI output.
        val message = CodeWithMeUnattendedHostBundle.message(decodeString(-227449590, -227456157, SEED),
                                                             requestedDialog ?: decodeString(-227449589, -227464558, SEED))
        Messages.showErrorDialog(message, CommonBundle.message(decodeString(-227449592, 227473814, SEED)))
        // Returning here skips the OK return below and reports failure with exit code 1.
        return CliResult(1, message)
      }
    }
    return CliResult.OK
  }

  private companion object {
    private val SEED = 85070189775177L.toInt()

    private val SEGMENT_MASKS = intArrayOf(68, 102, 47, 114, 85, 117, 15)

    private val SHIFTS = intArrayOf(
      47, 106, 140, 231, 32, 159, 177, 200, 2, 74, 127, 132, 21, 48, 93, 72,
      168, 205, 184, 246, 125, 174, 242, 46, 82, 192, 185, 53, 176, 1, 236, 89,
      5, 128, 217, 188, 220, 8, 148, 214, 197, 39, 13, 80, 70, 248, 116, 88,
      100, 138, 169, 241, 207, 15, 49, 129, 17, 180, 118, 115, 42, 117, 16, 36,
      30, 165, 99, 24, 145, 94, 227, 25, 64, 162, 45, 195, 204, 243, 105, 98,
      244, 137, 57, 86, 230, 59, 130, 161, 223, 9, 163, 121, 7, 139, 110, 251,
      189, 62, 0, 6, 141, 233, 102, 84, 203, 71, 193, 152, 18, 90, 44, 108,
      119, 186, 91, 150, 51, 240, 11, 134, 111, 83, 221, 181, 87, 255, 250, 33,
      234, 65, 206, 54, 212, 69, 66, 95, 216, 238, 85, 19, 247, 78, 52, 183,
      182, 37, 175, 194, 167, 135, 239, 22, 60, 179, 146, 43, 107, 23, 79, 166,
      228, 142, 224, 210, 50, 109, 187, 196, 254, 101, 56, 158, 28, 144, 249, 235,
      178, 208, 131, 92, 172, 61, 123, 3, 104, 67, 155, 171, 218, 27, 191, 225,
      124, 229, 126, 153, 14, 26, 156, 77, 252, 215, 190, 103, 31, 12, 209, 81,
      211, 222, 226, 122, 73, 63, 232, 198, 173, 149, 55, 143, 120, 237, 213, 34,
      201, 76, 97, 20, 253, 154, 160, 151, 170, 58, 10, 113, 38, 40, 75, 96,
      219, 41, 4, 68, 136, 35, 245, 114, 133, 29, 112, 199, 164, 157, 147, 202,
    )

    /**
     * Both arrays share slot numbers. ENCODED holds masked text written by unpack, and DECODED
     * caches what decodeString produces for the same slot.
     */
    private val ENCODED = arrayOfNulls<String>(17)
    private val DECODED = arrayOfNulls<String>(17)

    init {
      val count = unpack("", 8, 125, 0)
      // The second call starts at the count returned by the first, so its segments fill the
      // following slots.
      unpack("", 2, 127, count)
    }

    // Splits a packed string into length-prefixed segments and unmasks each one into ENCODED.
    private fun unpack(packed: String, firstLength: Int, mask: Int, start: Int): Int {
      var count = start
      var length = firstLength
      var offset = 0
      if (packed.isEmpty()) return count
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        var i = 0
        do {
          // Each char is XORed with the segment's mask combined with one of seven position masks,
          // which cycle by index.
          chars[i] = (chars[i].code xor (mask xor SEGMENT_MASKS[i % 7])).toChar()
          i++
        }
        while (i < chars.size)
        ENCODED[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) return count
        // After a segment ends, the next char's code gives the length of the following segment,
        // and reading resumes after that char.
        length = packed[offset].code
        offset++
      }
    }

    // Decodes the entry selected by index and seed on first use and caches the result.
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      // The slot is derived from index and seed and must fall in 0..16 to address the arrays.
      val slot = (index xor seed xor 0x2c4f) and 0xffff
      if (DECODED[slot] == null) {
        val chars = ENCODED[slot]!!.toCharArray()
        // The low byte of the first encoded char selects a shift from SHIFTS, which is subtracted
        // from both key bytes.
        val shift = SHIFTS[chars[0].code and 0xff]
        val mixed = key xor seed
        var evenKey = (mixed and 0xff) - shift
        // The subtraction can go negative, and adding 256 wraps it back into 0..255. For example,
        // a low byte of 10 with a shift of 30 gives -20, which becomes 236.
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate running keys. After each char is decoded, its key is
        // rotated right by 3 within a byte and XORed with that decoded char, so each output
        // depends on every earlier char of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interning and caching let later calls for the same slot return the stored string without
        // decoding again.
        DECODED[slot] = String(chars).intern()
      }
      return DECODED[slot]!!
    }
  }
}
