/*
 * Shows a warning header on backend tool windows whose mode is unsupported while the project has
 * followers, and removes it again when they leave. A message-bus listener handles windows shown
 * later, and a subscription on the follower set handles windows that are already open. When the
 * session flag turns false, a third subscription clears per-window dismissal marks. The companion
 * holds a debug tag that changes how followers are counted, plus a cached string table that
 * supplies the notification texts and the dismissal key.
 */
package com.intellij.cwm.plugin.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.CodeWithMeBackendBundle
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.intellij.toolWindow.InternalDecoratorImpl
import com.intellij.ui.ClientProperty
import com.intellij.ui.EditorNotificationPanel
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.reactive.whenFalse
import com.jetbrains.rdserver.toolWindow.BackendToolWindowModeProvider

class BackendToolwindowUnsupportedNotificationTracker(val project: Project) {
  init {
    val connection = project.messageBus.connect()
    // The local client's project session must exist when this object is built, otherwise `!!`
    // throws. Every mode lookup below reuses this one session.
    val session = ClientSessionsManager.getProjectSession(project, ClientId.localId)!!
    connection.subscribe(ToolWindowManagerListener.TOPIC, object : ToolWindowManagerListener {
      override fun toolWindowShown(toolWindow: ToolWindow) {
        // Windows shown while nobody follows get no header, and no later event in this listener
        // adds one.
        if (!hasFollowers()) return
        val mode = BackendToolWindowModeProvider.getBackendToolWindowMode(toolWindow.id, session)
        if (mode.isUnsupported) {
          addNotification(toolWindow)
        }
      }
    })
    // Holds whether headers are currently pushed to windows, so repeated follower updates in the
    // same state neither add nor remove anything twice.
    var isShown = false
    (UserManager.getInstance(project)).followers.advise(project.lifetime) {
      val hasFollowers = hasFollowers()
      if (hasFollowers) {
        if (!isShown) {
          isShown = true
          ToolWindowManager.getInstance(project).apply {
            // Ids whose window is not returned by `getToolWindow` are skipped rather than treated
            // as errors.
            for (id in toolWindowIds) {
              val toolWindow = getToolWindow(id) ?: continue
              val mode = BackendToolWindowModeProvider.getBackendToolWindowMode(id, session)
              if (mode.isUnsupported) {
                addNotification(toolWindow)
              }
            }
          }
        }
      }
      else {
        // Removal runs only on a true-to-false change and touches only headers of type
        // MyNotification.
        if (isShown) {
          isShown = false
          ToolWindowManager.getInstance(project).apply {
            for (id in toolWindowIds) {
              val toolWindow = getToolWindow(id) ?: continue
              removeNotification(toolWindow)
            }
          }
        }
      }
    }

    // Clears the dismissal mark on every decorated window whose content exists, so after the
    // session turns off, the next followed session can show headers again.
    UserManager.getInstance(project).sessionEnabled.whenFalse(project.lifetime) {
      ToolWindowManager.getInstance(project).apply {
        for (id in toolWindowIds) {
          val toolWindow = getToolWindow(id) ?: continue

          toolWindow.contentManagerIfCreated ?: continue
          val impl = ((toolWindow as? ToolWindowEx)?.decorator as? InternalDecoratorImpl) ?: continue

          ClientProperty.remove(impl, KEY)
        }
      }
    }
    // After construction the tag is non-null unless `setDebugTag(null)` is called later, so
    // `hasFollowers` then reports true exactly when the follower set is non-empty.
    if (getDebugTag() == null) {
      LobbyServerConfiguration.setDebugTag("")
    }
  }

  /**
   * The xor inverts the emptiness test: with a non-null tag the result is "followers present", and
   * with a null tag it is "followers absent".
   */
  private fun hasFollowers() =
    (UserManager.getInstance(project)).followers.isEmpty() xor (getDebugTag() != null)

  private fun addNotification(window: ToolWindow) {
    // Windows whose content manager was never created are left untouched, and the same check
    // appears in removeNotification.
    window.contentManagerIfCreated ?: return
    val impl = ((window as? ToolWindowEx)?.decorator as? InternalDecoratorImpl) ?: return

    // A window the user has already dismissed stays clear until the session listener removes KEY.
    if (ClientProperty.get(impl, KEY) == true) return

    // A header that some other component already installed is never overwritten.
    if (impl.headerComponent != null) {
      return
    }

    val notification = MyNotification().apply {
      // Both texts are bundle messages whose keys come from the cached string table.
      text = CodeWithMeBackendBundle.message(decodeString(1365732466, 1365709670, 137818276314534L.toInt()))
      toolTipText = CodeWithMeBackendBundle.message(decodeString(1365732467, -1365714752, 137818276314534L.toInt()))
      setCloseAction {
        // If the header was replaced meanwhile, closing does nothing, which keeps a foreign header
        // in place.
        if (impl.headerComponent !is MyNotification) return@setCloseAction
        // Marks the window as dismissed so later addNotification calls skip it.
        ClientProperty.put(impl, KEY, true)
        impl.headerComponent = null
      }
    }

    impl.headerComponent = notification
  }

  private fun removeNotification(window: ToolWindow) {
    window.contentManagerIfCreated ?: return
    val impl = ((window as? ToolWindowEx)?.decorator as? InternalDecoratorImpl) ?: return

    // Only headers of our own type are cleared, and a header set by other code survives.
    if (impl.headerComponent !is MyNotification) {
      return
    }

    impl.headerComponent = null
  }

  /**
   * This type exists so that `is` checks can tell our headers apart from those of other code.
   */
  private class MyNotification : EditorNotificationPanel(JBUI.CurrentTheme.Validator.warningBackgroundColor())

  companion object {
    /**
     * Shared by all instances through the companion and read by every `hasFollowers` call.
     */
    private var debugTag: String? = ""

    // Encoded string table, read as length-prefixed chunks from two sources
    private val encryptedStrings: Array<String?> = run {
      // Eight slots are filled in order, and the second read starts at the slot count returned by
      // the first.
      val strings = arrayOfNulls<String>(8)
      val count = readChunks("", 7, 88, strings, 0)
      readChunks("", 30, 105, strings, count)
      strings
    }

    /**
     * Cache parallel to `encryptedStrings`, so each index is decoded at most once.
     */
    private val decodedStrings = arrayOfNulls<String>(8)

    /**
     * Created during companion initialisation, so `encryptedStrings` and `decodedStrings`,
     * declared above, must already be set; moving this line above them would break decoding.
     */
    val KEY: Key<Boolean> = Key.create(decodeString(1183354837, -1183370239, 84551909563909L.toInt()))

    @JvmStatic
    fun setDebugTag(b: String?) {
      debugTag = b
    }

    @JvmStatic
    fun getDebugTag(): String? {
      return debugTag
    }

    /**
     * Splits `source` into chunks. The first chunk is `firstLength` chars long, and each later
     * chunk's length is the code of the char right before it. Example: with firstLength 7, chars
     * 0..6 form the first chunk, char 7 gives the next length, and the next chunk starts at 8.
     * Returns the next free slot in `target`.
     */
    private fun readChunks(source: String, firstLength: Int, seed: Int, target: Array<String?>, start: Int): Int {
      if (source.isEmpty()) return start
      var count = start
      var index = -1
      var length = firstLength
      do {
        index++
        val chars = source.substring(index, index + length).toCharArray()
        for (j in chars.indices) {
          // The mask repeats every seven chars and is combined with `seed` before the xor.
          val mask = when (j % 7) {
            0 -> 63
            1 -> 96
            2 -> 66
            3 -> 116
            4 -> 42
            5 -> 55
            else -> 86
          }
          chars[j] = (chars[j].code xor (seed xor mask)).toChar()
        }
        // Interned so that equal decoded strings share one instance.
        target[count++] = String(chars).intern()
        index += length
        if (index < source.length) {
          length = source[index].code
        }
      } while (index < source.length)
      return count
    }

    // Decodes an entry of the string table once and caches the result
    private fun decodeString(id: Int, key: Int, seed: Int): String {
      // The low 16 bits of id, seed and the constant, combined by xor, pick the slot, and the
      // result must fall inside the eight-slot tables.
      val index = (id xor seed xor 0x51d6) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // The first char's low byte, passed through `substitute`, becomes a shift taken off both key
      // bytes.
      val shift = substitute(chars[0].code and 0xff)
      val mixed = key xor seed
      // Wraps into 0..255; for example, a low byte of 10 with shift 30 gives -20, which becomes
      // 236.
      var even = (mixed and 0xff) - shift
      if (even < 0) {
        even += 256
      }
      var odd = ((mixed and 0xffff) ushr 8) - shift
      if (odd < 0) {
        odd += 256
      }
      // Even and odd positions use separate running keys. After each char, its key is rotated
      // right by three bits within a byte and xored with the decoded char, so chars must be
      // processed front to back.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor even).toChar()
          even = (((even ushr 3) or (even shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor odd).toChar()
          odd = (((odd ushr 3) or (odd shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }

    /**
     * Fixed byte-to-byte lookup. Callers mask with 0xff, so only 0..255 arrive, and 255 falls to
     * the else branch.
     */
    private fun substitute(value: Int): Int = when (value) {
      0 -> 227; 1 -> 159; 2 -> 236; 3 -> 233; 4 -> 130; 5 -> 223; 6 -> 38; 7 -> 98
      8 -> 48; 9 -> 52; 10 -> 147; 11 -> 25; 12 -> 112; 13 -> 238; 14 -> 45; 15 -> 93
      16 -> 161; 17 -> 34; 18 -> 135; 19 -> 184; 20 -> 18; 21 -> 252; 22 -> 249; 23 -> 255
      24 -> 121; 25 -> 155; 26 -> 237; 27 -> 174; 28 -> 33; 29 -> 151; 30 -> 188; 31 -> 47
      32 -> 36; 33 -> 116; 34 -> 10; 35 -> 202; 36 -> 230; 37 -> 251; 38 -> 72; 39 -> 8
      40 -> 108; 41 -> 68; 42 -> 239; 43 -> 167; 44 -> 201; 45 -> 14; 46 -> 163; 47 -> 134
      48 -> 124; 49 -> 91; 50 -> 85; 51 -> 225; 52 -> 76; 53 -> 253; 54 -> 62; 55 -> 250
      56 -> 185; 57 -> 146; 58 -> 129; 59 -> 115; 60 -> 209; 61 -> 221; 62 -> 148; 63 -> 32
      64 -> 142; 65 -> 169; 66 -> 90; 67 -> 119; 68 -> 139; 69 -> 24; 70 -> 192; 71 -> 220
      72 -> 132; 73 -> 228; 74 -> 211; 75 -> 20; 76 -> 231; 77 -> 212; 78 -> 73; 79 -> 114
      80 -> 110; 81 -> 117; 82 -> 99; 83 -> 6; 84 -> 128; 85 -> 88; 86 -> 40; 87 -> 101
      88 -> 5; 89 -> 106; 90 -> 65; 91 -> 1; 92 -> 200; 93 -> 246; 94 -> 168; 95 -> 46
      96 -> 95; 97 -> 143; 98 -> 125; 99 -> 177; 100 -> 150; 101 -> 77; 102 -> 133; 103 -> 30
      104 -> 75; 105 -> 187; 106 -> 205; 107 -> 247; 108 -> 51; 109 -> 100; 110 -> 29; 111 -> 15
      112 -> 23; 113 -> 80; 114 -> 84; 115 -> 19; 116 -> 154; 117 -> 107; 118 -> 197; 119 -> 64
      120 -> 82; 121 -> 242; 122 -> 86; 123 -> 27; 124 -> 234; 125 -> 11; 126 -> 81; 127 -> 165
      128 -> 215; 129 -> 179; 130 -> 43; 131 -> 186; 132 -> 42; 133 -> 235; 134 -> 35; 135 -> 126
      136 -> 118; 137 -> 3; 138 -> 12; 139 -> 219; 140 -> 83; 141 -> 241; 142 -> 198; 143 -> 55
      144 -> 191; 145 -> 122; 146 -> 94; 147 -> 222; 148 -> 89; 149 -> 131; 150 -> 4; 151 -> 136
      152 -> 17; 153 -> 224; 154 -> 111; 155 -> 63; 156 -> 189; 157 -> 105; 158 -> 214; 159 -> 243
      160 -> 196; 161 -> 175; 162 -> 74; 163 -> 57; 164 -> 127; 165 -> 171; 166 -> 59; 167 -> 41
      168 -> 217; 169 -> 9; 170 -> 170; 171 -> 120; 172 -> 193; 173 -> 162; 174 -> 39; 175 -> 54
      176 -> 49; 177 -> 195; 178 -> 207; 179 -> 140; 180 -> 153; 181 -> 152; 182 -> 28; 183 -> 26
      184 -> 31; 185 -> 70; 186 -> 213; 187 -> 245; 188 -> 144; 189 -> 204; 190 -> 229; 191 -> 87
      192 -> 203; 193 -> 56; 194 -> 97; 195 -> 61; 196 -> 16; 197 -> 13; 198 -> 78; 199 -> 208
      200 -> 176; 201 -> 190; 202 -> 79; 203 -> 160; 204 -> 69; 205 -> 173; 206 -> 123; 207 -> 103
      208 -> 157; 209 -> 96; 210 -> 66; 211 -> 137; 212 -> 0; 213 -> 138; 214 -> 58; 215 -> 216
      216 -> 2; 217 -> 182; 218 -> 248; 219 -> 210; 220 -> 53; 221 -> 166; 222 -> 149; 223 -> 102
      224 -> 37; 225 -> 178; 226 -> 22; 227 -> 226; 228 -> 181; 229 -> 67; 230 -> 7; 231 -> 164
      232 -> 145; 233 -> 156; 234 -> 104; 235 -> 113; 236 -> 50; 237 -> 71; 238 -> 21; 239 -> 183
      240 -> 109; 241 -> 172; 242 -> 218; 243 -> 194; 244 -> 141; 245 -> 206; 246 -> 254; 247 -> 60
      248 -> 158; 249 -> 240; 250 -> 44; 251 -> 244; 252 -> 232; 253 -> 92; 254 -> 180
      else -> 199
    }
  }

}
