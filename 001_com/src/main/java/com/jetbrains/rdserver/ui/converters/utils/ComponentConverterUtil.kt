/*
 * Helpers that turn Swing component state into BeControl model properties: visibility, enabled and
 * focus flags, tooltips, margins, borders, size limits, label text with mnemonics, and text
 * colours. Other helpers send a synthetic left click and check whether a component sits in a modal
 * or settings window. Text lookups go through decodeString, which fills the decodedStrings cache
 * from encodedStrings. Both arrays are filled in init, so they are ready before any helper runs.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.codeInsight.codeVision.ui.popup.layouter.getCenter
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.ClickListener
import com.intellij.ui.border.IdeaTitledBorder
import com.intellij.ui.border.NamedBorder
import com.intellij.util.ui.JBInsets
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeAbstractText
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTitledBorder
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withPreferredSize
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder.Companion.margin
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.ui.converters.BeConversionContext

import java.awt.Color
import java.awt.Component
import java.awt.Dialog
import java.awt.Dimension
import java.awt.Insets
import java.awt.Point
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.InputEvent

import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities
import javax.swing.plaf.UIResource

import org.jetbrains.annotations.Nls

object ComponentConverterUtil {
  // Lookup strings are stored encoded and decoded on first use.
  private val encodedStrings: Array<String?>
  /**
   * Holds strings already produced by decodeString, by the same index as encodedStrings, so each
   * entry is worked out at most once.
   */
  private val decodedStrings: Array<String?>

  init {
    val strings = arrayOfNulls<String>(20)
    var count = 0
    var blob = ""
    var segmentLength = 6
    var key = 50
    var offset = -1
    var lastBlob = false
    while (true) {
      if (blob.isEmpty()) break
      offset++
      val chars = blob.substring(offset, offset + segmentLength).toCharArray()
      var index = 0
      do {
        val mask = when (index % 7) {
          0 -> 33
          1 -> 113
          2 -> 81
          3 -> 61
          4 -> 122
          5 -> 19
          else -> 110
        }
        chars[index] = (chars[index].code xor (key xor mask)).toChar()
        index++
      } while (index < chars.size)
      strings[count++] = String(chars).intern()
      offset += segmentLength
      if (offset < blob.length) {
        segmentLength = blob[offset].code
        continue
      }
      if (lastBlob) {
        break
      }
      blob = ""
      segmentLength = 33
      key = 85
      offset = -1
      lastBlob = true
    }
    encodedStrings = strings
    decodedStrings = arrayOfNulls(20)
  }

  /**
   * Copies the visible, enabled, focusable and tooltip state once, at the time of the call. A
   * hidden component gets invisibleState instead of Visible, so callers can choose Hidden or
   * another ControlVisibility.
   */
  fun BeControl.initDefaultProperties(component: JComponent, invisibleState: ControlVisibility = ControlVisibility.Hidden) {
    visible.set(component.getControlVisibility(invisibleState))
    enabled.set(component.isEnabled)
    focusable.set(component.isFocusable)
    tooltip.set(component.toolTipText)
  }

  fun Component.getControlVisibility(
    invisibleState: ControlVisibility = ControlVisibility.Hidden
  ): ControlVisibility {
    // Only the component's own isVisible flag is checked, not its parents'. A shown child of a
    // hidden panel still maps to Visible.
    if (!isVisible) return invisibleState
    return ControlVisibility.Visible
  }

  fun Insets.isEmpty(): Boolean {
    return left == 0 && top == 0 && right == 0 && bottom == 0
  }

  /**
   * Returns the receiver itself when all four insets are zero, so no margin wrapper is added.
   * JBInsets pass through BeUtil.descale first; plain Insets are used as they are.
   */
  fun BeControl.withMargin(insets: Insets): BeControl {
    if (!insets.isEmpty()) {
      val margin = if (insets is JBInsets) {
        margin(
          BeUtil.descale(insets.left),
          BeUtil.descale(insets.top),
          BeUtil.descale(insets.right),
          BeUtil.descale(insets.bottom)
        )
      } else {
        margin(insets.left, insets.top, insets.right, insets.bottom)
      }
      return withMargin(margin)
    }
    return this
  }

  /**
   * Unlike withMargin, this never descales and never skips zero insets.
   */
  fun Insets.toBeMargin(): BeMargin {
    return margin(this.left, this.top, this.right, this.bottom)
  }

  fun String.toBeLabel(): BeLabel {
    return BeLabel(false).apply {
      text.set(this@toBeLabel)
    }
  }

  /**
   * Toolbars and editor components never have their borders converted. A JTree is skipped only in
   * the SCROLL_PANE context. Any other component is skipped only when it is hidden and the context
   * is TREE_GRID.
   */
  private fun Component.doNotConvertBorder(conversionContext: BeConversionContext): Boolean {
    return when {
      this is ActionToolbar -> true
      this is EditorComponentImpl -> true
      this is JTree -> conversionContext == BeConversionContext.SCROLL_PANE
      else -> !isVisible && conversionContext == BeConversionContext.TREE_GRID
    }
  }

  fun BeControl.withBorder(component: JComponent, conversionContext: BeConversionContext): BeControl {
    if (component.doNotConvertBorder(conversionContext)) {
      return this
    }

    // A component with no border keeps the control as it is.
    val border = component.border ?: return this
    return when {
      border is IdeaTitledBorder -> {
        // The titled border keeps the title, only the left inside inset, and the outside insets as
        // a margin that is not descaled.
        withBorder(BeTitledBorder(border.title, border.insideInsets.left, border.outsideInsets.toBeMargin()))
      }
      // Status bar widget borders, matched by their theme names, add nothing.
      border is NamedBorder && (
              border.name == JBUI.CurrentTheme.StatusBar.Widget.borderName() ||
                      border.name == JBUI.CurrentTheme.StatusBar.Widget.iconBorderName()
              ) -> this
      else -> {
        // Any other border becomes a margin built from its insets for this component, through the
        // withMargin overload above.
        withMargin(border.getBorderInsets(component))
      }
    }
  }

  /**
   * Size limits are copied only for POPUP and TREE_GRID contexts.
   */
  private fun BeConversionContext.shouldConvertSizeConstraints(): Boolean {
    return when {
      this == BeConversionContext.POPUP || this == BeConversionContext.TREE_GRID -> true
      else -> false
    }
  }

  /**
   * Each of preferred, maximum and minimum size is applied only if it was set explicitly and both
   * sides are positive; each one wraps the previous result. For example, a preferred size set to
   * 0x20 is skipped, while a maximum of 300x200 still applies.
   */
  fun BeControl.withSizeConstraints(component: JComponent, conversionContext: BeConversionContext): BeControl {
    if (!conversionContext.shouldConvertSizeConstraints()) {
      return this
    }

    var result = this
    if (component.isPreferredSizeSet && component.preferredSize.isNotEmpty()) {
      result = result.withPreferredSize(component.preferredSize.width, component.preferredSize.height)
    }
    if (component.isMaximumSizeSet && component.maximumSize.isNotEmpty()) {
      result = result.withMaxSize(component.maximumSize.width, component.maximumSize.height)
    }
    if (component.isMinimumSizeSet && component.minimumSize.isNotEmpty()) {
      result = result.withMinSize(component.minimumSize.width, component.minimumSize.height)
    }
    return result
  }

  /**
   * processMnemonic runs first and sets shortcutIndex. Rich text gets the colour only when it is
   * not a theme UIResource. Text types other than BeRichText and BeLabel get no text set.
   */
  internal fun BeAbstractText.setTextFrom(
    @Nls text: String?,
    currentForeground: Color? = null,
    mnemonicIndex: Int = -1,
  ) {
    val finalText = processMnemonic(text, mnemonicIndex)
    if (this is BeRichText) {
      this.text.set(finalText.toRichText(currentForeground.getCustomForeground()))
    } else if (this is BeLabel) {
      this.text.set(finalText)
    }
  }

  private fun BeAbstractText.processMnemonic(@Nls text: String?, mnemonicIndex: Int): String {
    // Null text is treated as an empty string.
    val currentText = text ?: ""
    // Text that starts with the looked-up prefix, in any letter case, is returned unchanged, and
    // shortcutIndex is left as it was.
    val keepAsIs = currentText.startsWith(
      decodeString(-804376590 - 26052, 804376590 + (-28841).toChar().code, 67765189600073L.toInt()),
      ignoreCase = true
    )
    if (keepAsIs) {
      return currentText
    }

    // With no index given (negative), the index comes from the mnemonic marker in the text, and
    // the marker is then removed. With an explicit index, for example 2, shortcutIndex becomes 2
    // and the text is kept word for word.
    val currentMnemonicIndex = when {
      mnemonicIndex < 0 -> UIUtil.getDisplayMnemonicIndex(currentText)
      else -> mnemonicIndex
    }

    val finalText = when {
      mnemonicIndex < 0 -> UIUtil.removeMnemonic(currentText)
      else -> currentText
    }
    shortcutIndex.set(currentMnemonicIndex)
    return finalText
  }

  /**
   * Theme default colours (UIResource) give null, so only colours set by code count as custom.
   * Null input stays null.
   */
  internal fun Color?.getCustomForeground(): Color? {
    if (this !is UIResource) {
      return this
    }

    return null
  }

  /**
   * A non-empty controlId wins. Otherwise the dataId text is used, or an empty string when there
   * is neither.
   */
  internal fun BeControl.getControlOrDataId(): String {
    val controlId = this.controlId.value
    return if (controlId.isNotEmpty()) {
      controlId
    } else {
      dataId.valueOrNull?.toString() ?: ""
    }
  }

  internal fun JComponent.sendSyntheticClick(clickCount: Int, bounds: Rectangle?) {
    // With no bounds, or no centre from getCenter, the click lands at 0,0 in the component's
    // coordinates.
    val point = (if (bounds == null) null else getCenter(bounds)) ?: Point()
    // The event carries the left-button mask and button 1, the given click count, and no popup
    // trigger. It goes through IdeEventQueue, so it is handled like real input.
    val event = ClickListener.SyntheticClickEvent(this, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, point.x, point.y, clickCount, false, 1)
    IdeEventQueue.getInstance().dispatchEvent(event)
  }

  /**
   * A null component, or one not yet placed in a window, gives false.
   */
  internal fun isComponentInModalWindowLikeContext(component: Component?): Boolean {
    if (component == null) {
      return false
    }

    val window = SwingUtilities.getWindowAncestor(component) ?: return false
    val isModal = isWindowOrItsAncestorModal(window)
    // A modal window anywhere in the owner chain is enough.
    if (isModal) {
      return isModal
    }

    val rootPaneContainer = window as? RootPaneContainer
    // Otherwise the window counts only if its root pane marks it as the settings host window, or
    // if it has a non-null client property under the looked-up key.
    val isSettingsDialog = if (rootPaneContainer?.rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true) {
      true
    } else rootPaneContainer?.rootPane?.getClientProperty(
      decodeString(1891733310 + (-17173).toChar().code, 1891733310 + (-28840).toChar().code, 51983880971596L.toInt())
    ) != null

    return isSettingsDialog
  }

  /**
   * Walks up the owner chain until it finds a modal Dialog (true) or a window with no owner
   * (false). For example, a modeless dialog owned by a modal dialog gives true.
   */
  internal fun isWindowOrItsAncestorModal(window: Window): Boolean {
    return when {
      (window is Dialog && window.isModal) -> return true
      else -> window.owner
    }?.let { isWindowOrItsAncestorModal(it) } ?: false
  }

  /**
   * Both width and height must be above zero; a size of 0x50 or 40x0 counts as empty.
   */
  private fun Dimension.isNotEmpty(): Boolean {
    return when {
      width <= 0 -> false
      else -> height > 0
    }
  }

  private fun decodeString(first: Int, second: Int, seed: Int): String {
    // The three arguments are combined into an array index, kept to its low 16 bits.
    val index = (first xor seed xor 0x2977) and 0xffff
    if (decodedStrings[index] == null) {
      val chars = encodedStrings[index]!!.toCharArray()
      // The first encoded character's low byte picks a shift value from the table. The shift is
      // taken from the two key bytes below.
      val shift = when (chars[0].code and 0xff) {
        0 -> 166; 1 -> 14; 2 -> 205; 3 -> 131; 4 -> 193; 5 -> 179; 6 -> 222; 7 -> 164
        8 -> 43; 9 -> 158; 10 -> 51; 11 -> 13; 12 -> 249; 13 -> 32; 14 -> 189; 15 -> 125
        16 -> 48; 17 -> 252; 18 -> 196; 19 -> 39; 20 -> 55; 21 -> 17; 22 -> 231; 23 -> 20
        24 -> 83; 25 -> 243; 26 -> 126; 27 -> 73; 28 -> 66; 29 -> 172; 30 -> 254; 31 -> 142
        32 -> 97; 33 -> 88; 34 -> 245; 35 -> 216; 36 -> 174; 37 -> 59; 38 -> 153; 39 -> 233
        40 -> 239; 41 -> 251; 42 -> 165; 43 -> 53; 44 -> 36; 45 -> 145; 46 -> 123; 47 -> 33
        48 -> 214; 49 -> 173; 50 -> 0; 51 -> 12; 52 -> 111; 53 -> 117; 54 -> 76; 55 -> 93
        56 -> 107; 57 -> 85; 58 -> 177; 59 -> 106; 60 -> 101; 61 -> 56; 62 -> 61; 63 -> 226
        64 -> 138; 65 -> 104; 66 -> 208; 67 -> 25; 68 -> 71; 69 -> 219; 70 -> 155; 71 -> 103
        72 -> 227; 73 -> 8; 74 -> 49; 75 -> 146; 76 -> 3; 77 -> 217; 78 -> 58; 79 -> 37
        80 -> 143; 81 -> 211; 82 -> 232; 83 -> 105; 84 -> 178; 85 -> 204; 86 -> 70; 87 -> 98
        88 -> 188; 89 -> 21; 90 -> 99; 91 -> 197; 92 -> 69; 93 -> 4; 94 -> 90; 95 -> 100
        96 -> 132; 97 -> 47; 98 -> 156; 99 -> 24; 100 -> 163; 101 -> 19; 102 -> 207; 103 -> 89
        104 -> 110; 105 -> 60; 106 -> 38; 107 -> 213; 108 -> 215; 109 -> 171; 110 -> 81; 111 -> 255
        112 -> 133; 113 -> 94; 114 -> 221; 115 -> 41; 116 -> 190; 117 -> 35; 118 -> 102; 119 -> 139
        120 -> 202; 121 -> 77; 122 -> 26; 123 -> 92; 124 -> 86; 125 -> 194; 126 -> 113; 127 -> 223
        128 -> 67; 129 -> 247; 130 -> 129; 131 -> 149; 132 -> 191; 133 -> 65; 134 -> 206; 135 -> 161
        136 -> 130; 137 -> 175; 138 -> 152; 139 -> 238; 140 -> 78; 141 -> 170; 142 -> 62; 143 -> 140
        144 -> 112; 145 -> 144; 146 -> 2; 147 -> 168; 148 -> 9; 149 -> 34; 150 -> 10; 151 -> 91
        152 -> 42; 153 -> 7; 154 -> 128; 155 -> 11; 156 -> 108; 157 -> 229; 158 -> 176; 159 -> 116
        160 -> 6; 161 -> 72; 162 -> 159; 163 -> 169; 164 -> 234; 165 -> 137; 166 -> 240; 167 -> 246
        168 -> 184; 169 -> 68; 170 -> 241; 171 -> 244; 172 -> 136; 173 -> 199; 174 -> 28; 175 -> 150
        176 -> 147; 177 -> 114; 178 -> 50; 179 -> 148; 180 -> 120; 181 -> 18; 182 -> 181; 183 -> 127
        184 -> 230; 185 -> 80; 186 -> 82; 187 -> 79; 188 -> 57; 189 -> 192; 190 -> 135; 191 -> 96
        192 -> 23; 193 -> 5; 194 -> 141; 195 -> 218; 196 -> 220; 197 -> 29; 198 -> 201; 199 -> 40
        200 -> 248; 201 -> 54; 202 -> 180; 203 -> 118; 204 -> 185; 205 -> 27; 206 -> 228; 207 -> 187
        208 -> 46; 209 -> 154; 210 -> 212; 211 -> 74; 212 -> 210; 213 -> 236; 214 -> 15; 215 -> 250
        216 -> 200; 217 -> 157; 218 -> 162; 219 -> 160; 220 -> 195; 221 -> 203; 222 -> 237; 223 -> 84
        224 -> 63; 225 -> 224; 226 -> 151; 227 -> 167; 228 -> 115; 229 -> 64; 230 -> 44; 231 -> 225
        232 -> 52; 233 -> 31; 234 -> 121; 235 -> 45; 236 -> 75; 237 -> 119; 238 -> 183; 239 -> 134
        240 -> 242; 241 -> 124; 242 -> 182; 243 -> 253; 244 -> 1; 245 -> 198; 246 -> 95; 247 -> 87
        248 -> 30; 249 -> 122; 250 -> 235; 251 -> 109; 252 -> 186; 253 -> 209; 254 -> 22
        else -> 16
      }
      val mixed = second xor seed
      // The key bytes come from the low and the second byte of second xor seed. When the shift is
      // larger, 256 is added to wrap the result, so a byte of 10 with a shift of 30 gives 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each character, that key is rotated right
      // by three bits within a byte and mixed with the decoded character. For example, a key of 8
      // rotates to 1 before the mix.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      decodedStrings[index] = String(chars).intern()
    }
    return decodedStrings[index]!!
  }
}
