/*
 * Decides which Swing components in a Lux-managed window are handed to the backend as converted
 * control models, and performs that binding. `accept` classifies each component:
 * well-controlizable components, consoles, JCEF browser panels and editors that pass
 * `shouldAcceptEditor` are accepted, and everything else is rejected. `bind` then converts an
 * accepted component with `toBeModel` using the adapter's session. It suppresses local painting of
 * the underlying editors for the binding lifetime and returns the model with the component that
 * hosts it. Log texts come from a companion string table that is decoded on first use and cached
 * per slot.
 */
package com.jetbrains.rdserver.lux.local

import com.intellij.execution.console.LanguageConsoleImpl
import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.ui.RemoteTransferUIManager
import com.intellij.ui.jcef.JBCefBrowser
import com.jetbrains.rd.ide.model.LxLocalBeControl
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import java.awt.Component
import java.awt.Dialog
import java.awt.Window
import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.RootPaneContainer

internal class LuxBackendLocalBeControlBinder : LuxBackendLocalBinder {
  /**
   * The checks run in order and the first failing one rejects the editor: forbidden flag, diff
   * editor, settings host window, modal window chain, and finally any `JScrollPane` on the editor
   * component's parent chain.
   */
  private fun shouldAcceptEditor(component: EditorComponentImpl,
                                 adapter: LuxComponentAdapter): Boolean {
    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(component.editor)) {
      return false
    }

    if (component.editor.editorKind == EditorKind.DIFF) {
      return false
    }

    // Editors hosted in the remote settings window are not accepted
    val window = adapter.window
    val rootPane = (window as? RootPaneContainer)?.rootPane
    if (rootPane != null &&
        rootPane.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true) {
      return false
    }

    if (isWindowOrItsAncestorModal(adapter.window)) {
      return false
    }

    return !isInsideScrollPane(component.editor.component)
  }

  private fun shouldAcceptComponent(component: JComponent): Boolean = !RemoteTransferUIManager.isBeControlizationForbiddenInLux(component)

  /**
   * Walks from the component up through `parent` links to the root and reports whether any element
   * on that path is a `JScrollPane`.
   */
  private fun isInsideScrollPane(component: Component): Boolean {
    return TreeTraverse.pathToRoot(
      component,
      { c -> c.parent },
    ).any { c -> c is JScrollPane }
  }

  /**
   * Branches are tested top to bottom, so a well-controlizable editor is accepted without the
   * editor-specific checks. Consoles are only checked against the forbidden flag, not against
   * modality or scroll panes.
   */
  override fun accept(
    component: JComponent,
    adapter: LuxComponentAdapter,
  ): AcceptBehavior = when {
    RemoteTransferUIManager.isWellBeControlizable(component) -> AcceptBehavior.ACCEPT_SKIP_SUBTREE

    component is ConsoleViewImpl && shouldAcceptComponent(component) -> AcceptBehavior.ACCEPT_SKIP_SUBTREE

    component is EditorComponentImpl && shouldAcceptEditor(component, adapter) -> AcceptBehavior.ACCEPT_SKIP_SUBTREE

    component is JBCefBrowser.MyPanel -> AcceptBehavior.ACCEPT_SKIP_SUBTREE

    else -> AcceptBehavior.DO_NOT_ACCEPT
  }

  override fun bind(
    lifetime: Lifetime,
    component: JComponent,
    adapter: LuxComponentAdapter,
  ): BindingInfo? {
    val session = adapter.session
    return if (session != null) {
      // The model is created under the binding lifetime with the LUX conversion context, so it is
      // tied to the same lifetime as the painting suppression below.
      val model = component.toBeModel(
        TrackOptions(session, conversionContext = BeConversionContext.LUX),
        lifetime,
      )
      suppressPainting(component, lifetime)

      val hostComponent = getHostComponent(component)

      BindingInfo(LxLocalBeControl(model), hostComponent)
    }
    else {
      // Without a session no model can be built, so an error naming the adapter is logged and null
      // is returned, leaving the component unbound.
      logger.error(decodeString(-1426497719, -1426513809, 112323411247039L.toInt()) + adapter)
      null
    }
  }

  private fun suppressPainting(
    component: JComponent,
    lifetime: Lifetime,
  ) {
    // The `LanguageConsoleImpl` branch comes before the `ConsoleViewImpl` branch so that both its
    // history editor and its input editor are suppressed. The casts assume each console's editors
    // are `EditorImpl` instances.
    if (component is EditorComponentImpl) {
      val editor = component.editor
      suppressEditorPainting(editor, lifetime)
    }
    else if (component is LanguageConsoleImpl) {
      val historyEditor = component.editor as EditorImpl
      suppressEditorPainting(historyEditor, lifetime)
      val consoleEditor = component.consoleEditor as EditorImpl
      suppressEditorPainting(consoleEditor, lifetime)
    }
    else if (component is ConsoleViewImpl) {
      val editor = component.editor as EditorImpl
      suppressEditorPainting(editor, lifetime)
    }
    else if (component is JBCefBrowser.MyPanel) {
      // Browser panels are bound without painting suppression and without a warning.
      return
    }
    else if (!RemoteTransferUIManager.isPaintedQuickly(component)) {
      // Other components keep painting locally, and a warning is logged only when the platform
      // does not report them as quickly painted.
      logger.warn(decodeString(-309346556, 309335795, 119696752910334L.toInt()) + component)
    }
  }

  /**
   * `bracketIfAlive` turns suppression on only while the lifetime is alive and turns it off again
   * when that lifetime terminates. Local painting therefore resumes once the binding ends.
   */
  private fun suppressEditorPainting(editor: EditorImpl, lifetime: Lifetime) {
    lifetime.bracketIfAlive(
      {
        editor.suppressPainting(true)
      },
      {
        editor.suppressPainting(false)
      },
    )
  }

  /**
   * For an editor, the binding is hosted by the editor's scroll pane rather than by the inner
   * editor component; any other component hosts itself.
   */
  private fun getHostComponent(component: JComponent): JComponent {
    if (component !is EditorComponentImpl) {
      return component
    }

    val scrollPane = component.editor.scrollPane
    return scrollPane
  }

  /**
   * Recurses up the owner chain, so any modal dialog above the window makes the result true. For
   * example, a non-modal dialog owned by a modal dialog returns true. A chain that reaches a
   * window without an owner and finds no modal dialog returns false.
   */
  private fun isWindowOrItsAncestorModal(window: Window): Boolean = when {
    window is Dialog && window.isModal -> true
    window.getOwner() == null          -> false
    else                               -> isWindowOrItsAncestorModal(window.getOwner())
  }

  companion object {
    // Per-position keys used when unpacking the string table
    private val CHAR_KEYS = intArrayOf(101, 82, 95, 79, 105, 12, 76)

    // Start offsets for string decoding, selected by the first encoded character
    private val DECODE_SHIFTS = intArrayOf(
      45, 69, 92, 80, 170, 93, 16, 97, 151, 227,
      11, 239, 212, 252, 217, 182, 180, 77, 235, 117,
      205, 27, 144, 71, 238, 108, 74, 136, 31, 67,
      137, 191, 14, 215, 126, 203, 228, 236, 5, 138,
      162, 154, 63, 21, 89, 229, 112, 83, 173, 103,
      75, 60, 202, 98, 174, 140, 216, 68, 211, 61,
      114, 41, 134, 17, 163, 208, 255, 160, 109, 207,
      120, 226, 201, 26, 165, 145, 152, 177, 59, 0,
      22, 88, 171, 161, 111, 70, 230, 133, 10, 164,
      122, 9, 218, 125, 130, 223, 141, 53, 30, 188,
      1, 209, 20, 249, 58, 219, 38, 121, 147, 156,
      176, 28, 110, 225, 194, 246, 149, 251, 153, 99,
      175, 240, 35, 118, 167, 237, 178, 34, 221, 15,
      12, 78, 116, 62, 72, 54, 192, 127, 2, 132,
      105, 139, 46, 104, 214, 3, 49, 183, 131, 200,
      198, 19, 254, 213, 179, 55, 253, 142, 199, 66,
      76, 197, 86, 166, 56, 23, 158, 148, 168, 155,
      232, 50, 195, 96, 79, 129, 187, 57, 81, 169,
      124, 190, 7, 107, 231, 65, 113, 25, 18, 241,
      37, 94, 106, 47, 85, 157, 119, 40, 242, 128,
      101, 184, 8, 247, 243, 146, 43, 233, 95, 84,
      193, 4, 206, 123, 204, 13, 143, 234, 90, 244,
      6, 29, 51, 87, 73, 44, 33, 64, 91, 186,
      222, 245, 159, 82, 250, 135, 172, 248, 36, 102,
      24, 224, 100, 181, 48, 196, 115, 39, 210, 189,
      150, 52, 32, 185, 42, 220,
    )

    /**
     * Filled once when the companion is initialised; `decodedStrings` caches the decoded form of
     * each of the same 15 slots.
     */
    private val encodedStrings: Array<String> = unpackStrings()
    private val decodedStrings: Array<String?> = arrayOfNulls(15)

    private val logger: Logger = logger<LuxBackendLocalBeControlBinder>()

    /**
     * Segments are unpacked one after another, and the returned count is the start index for the
     * next segment, so their entries land in consecutive slots.
     */
    private fun unpackStrings(): Array<String> {
      val result = arrayOfNulls<String>(15)
      var count = unpackSegment("", 14, 91, result, 0)
      count = unpackSegment("", 2, 82, result, count)
      @Suppress("UNCHECKED_CAST")
      return result as Array<String>
    }

    // Each packed segment holds length-prefixed entries; the first entry's length is given separately
    private fun unpackSegment(packed: String, firstLength: Int, segmentKey: Int, into: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var offset = 0
      if (packed.isEmpty()) return count
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          // Each char is XORed with the segment key combined with a per-position key that repeats
          // every 7 characters.
          chars[i] = (chars[i].code xor (segmentKey xor CHAR_KEYS[i % 7])).toChar()
        }
        into[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) {
          return count
        }
        // After an entry, the next char holds the length of the following entry; the loop ends
        // when the offset reaches the end of the packed text.
        length = packed[offset].code
        offset++
      }
    }

    private fun decodeString(index: Int, key: Int, seed: Int): String {
      // Only the low 16 bits of the mixed value select the slot, and a cached result returns
      // early.
      val slot = (index xor seed xor 0xffffa0f1.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot].toCharArray()
      // The low byte of the first encoded char picks the shift that is subtracted from both
      // running keys.
      val shift = DECODE_SHIFTS[chars[0].code and 0xff]
      val mixed = key xor seed
      // The low byte of `key xor seed` seeds even positions and the next byte seeds odd positions.
      // A negative result wraps into 0..255, for example 10 - 45 = -35 becomes 221.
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
          // After each use, a key is rotated right by 3 within 8 bits and XORed with the char just
          // produced. Each output therefore depends on every earlier char at the same parity.
          evenKey = ((evenKey ushr 3) or (evenKey shl 5) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3) or (oddKey shl 5) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
