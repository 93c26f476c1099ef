/*
 * Shows an icon, a status label and a host text label side by side, and behaves as a clickable
 * toolbar button that runs the given action. The constructor fills the labels from the
 * Presentation, then listens for its property changes so later updates reach the same labels.
 * Mouse events set rollover and press flags, and getPopState turns these into a button state that
 * drives both the painted background and its color. The companion decodes property, place and
 * color names from a packed string table on first use and caches them.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel
import org.jetbrains.annotations.Nls

/**
 * action runs on a completed left click; place goes into the created event and the click
 * statistics, and also decides whether child labels forward their mouse events.
 */
class HostLabelDropdown(private val action: AnAction, private val place: String, private val presentation: Presentation) : JPanel(), ActionButtonComponent {

  /**
   * Each child label passes its mouse events on to the panel through fixHoveringOnMainToolbar, so
   * the panel's rollover and press flags can follow the pointer while it is over a label.
   */
  private val iconLabel = object : JLabel(AllIcons.Debugger.Console) {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val hostLabel = object : JLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }
  private val statusLabel = object : StatusLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  private val look = ActionButtonLook.SYSTEM_LOOK

  /**
   * Tracks whether hostLabel is currently a child; updateShowState compares against it so the
   * label is added or removed only on a real change, never twice.
   */
  private var _shouldShow: Boolean = true

  /**
   * Set by MOUSE_ENTERED/EXITED and by MOUSE_PRESSED/RELEASED; getPopState combines both with
   * isEnabled.
   */
  private var myRollover: Boolean = false
  private var myMouseDown: Boolean = false

  init {
    setLayout(BoxLayout(this, BoxLayout.X_AXIS))
    setOpaque(false)
    setBorder(BorderFactory.createEmptyBorder())
    if (ExperimentalUI.isNewUI()) {
      setBorder(JBUI.Borders.emptyTop(3))
    }

    setBackground(JBColor.PanelBackground)
    // A panel that is not focusable cannot own focus, so getPopState then never reports SELECTED.
    setFocusable(ScreenReader.isActive())
    // Enabling the mask delivers mouse events to processMouseEvent even though no listener is
    // registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)

    presentation.text?.let { setText(it) }
    iconLabel.setIcon(presentation.icon)
    (this.presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY) as StatusLabelUpdate?)?.let { (kind, status) ->
      statusLabel.updateStatus(kind, status)
    }

    // Each branch matches one decoded property name and returns early, routing the new value to
    // the host text, the tooltip or the icon; values of the wrong type are ignored.
    this.presentation.addPropertyChangeListener { evt ->
      if (evt.propertyName == decode(1880681105, 1880667673, 47946600610592L.toInt())) {
        (evt.newValue as? String)?.let {
          setText(it)
        }
        return@addPropertyChangeListener
      }
      if (evt.propertyName == decode(1880681104, -1880682773, 47946600610592L.toInt())) {
        setTooltipText(evt.newValue as? String)
        return@addPropertyChangeListener
      }
      if (evt.propertyName == decode(1880681107, -1880668138, 47946600610592L.toInt())) {
        (evt.newValue as? Icon)?.let {
          iconLabel.setIcon(it)
        }
        return@addPropertyChangeListener
      }

      // Status updates are matched by the key's toString form and carry a destructured kind/status
      // pair.
      if (evt.propertyName == UnattendedHostMenuLabelAction.STATUS_KEY.toString()) {
        (evt.newValue as? StatusLabelUpdate)?.let { (kind, status) ->
          statusLabel.updateStatus(kind, status)
        }
      }
    }

    // With no hover or press yet, the pop state here is NORMAL or SELECTED, so the themed named
    // color is chosen.
    setBackground(getBackgroundColor())
    // Child order is icon, status, host; updateShowState re-adds hostLabel at the end, which keeps
    // this order.
    add(iconLabel)
    add(statusLabel)
    add(hostLabel)
  }

  private fun getText(): String = hostLabel.text

  private fun setText(value: String) {
    hostLabel.text = value
  }

  private fun getTooltipText(): String? = hostLabel.getToolTipText()

  /**
   * Goes through updateToolTipText, so the tooltip kind follows the current help-tooltip setting.
   */
  private fun setTooltipText(value: @Nls String?) {
    updateToolTipText(value)
  }

  private fun fixHoveringOnMainToolbar(e: MouseEvent) {
    // Forwarding happens for one decoded place only; in every other place, label events stay with
    // the label.
    if (place != decode(1082269150, -1082290721, 134635422092389L.toInt())) return

    // The same event object is re-dispatched to the panel, so its source is still the label.
    processMouseEvent(e)
  }

  /**
   * Hiding removes only hostLabel; the icon and status stay visible, and while hidden the hover
   * background is suppressed because getBackgroundColor returns null.
   */
  fun updateShowState(shouldShow: Boolean) {
    if (shouldShow == false) {
      if (_shouldShow == true) {
        remove(hostLabel)
      }
    }
    else {
      if (_shouldShow == false) {
        add(hostLabel)
      }
    }
    _shouldShow = shouldShow
  }

  /**
   * The old UI delegates to the system button look; the new UI paints its own rounded hover shape.
   */
  override fun paintComponent(g: Graphics) {
    if (!ExperimentalUI.isNewUI()) {
      look.paintBackground(g, this)
      return
    }

    paintBackgroundNewUi(g)
  }

  internal val newUiBorders = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

  private fun paintBackgroundNewUi(g: Graphics) {
    // Nothing is painted in NORMAL state, and because the panel is non-opaque the header shows
    // through.
    if (getPopState() == ActionButtonComponent.NORMAL) return

    val bounds = Rectangle(size)
    // A null color (host label hidden while hovered or pressed) skips painting entirely.
    val color = getBackgroundColor() ?: return

    (g.create() as Graphics2D).apply {
      try {
        setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
        val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float
        setColor(color)
        // The rectangle covers the whole component; for example a 40x24 panel fills (0,0)-(40,24)
        // with corners rounded by the theme's hover arc.
        val rrect = RoundRectangle2D.Float(bounds.x.toFloat(), bounds.y.toFloat(), bounds.width.toFloat(), bounds.height.toFloat(), arc, arc)
        fill(rrect)
      }
      finally {
        dispose()
      }
    }
  }

  override fun updateUI() {
    if (ExperimentalUI.isNewUI()) {
      super.updateUI()
    }
    else {
      // look is still null while JPanel's constructor calls updateUI()
      look?.updateUI()
    }
  }

  private fun updateToolTipText(description: @Nls String?) {
    // Without IDE help tooltips a plain Swing tooltip is set; null clears it.
    if (!UISettings.isIdeHelpTooltipEnabled()) {
      toolTipText = description
      return
    }

    // The previous help tooltip is always disposed first, so a null or empty description leaves
    // none installed.
    HelpTooltip.dispose(this)
    if (!description.isNullOrEmpty()) {
      HelpTooltip().setDescription(description).installOn(this)
    }
  }

  /**
   * Only a left click without the meta modifier counts as a press; every other button or modified
   * click is skipped.
   */
  private fun checkSkipPressForEvent(e: MouseEvent): Boolean = when {
    e.isMetaDown -> true //Mac command+click
    e.button == MouseEvent.BUTTON1 -> false //left click
    else -> true
  }

  private fun performAction(e: MouseEvent) {
    val context = DataManager.getInstance().getDataContext(this)
    val event = AnActionEvent.createEvent(context, presentation, place, ActionUiKind.TOOLBAR, e)
    // The event is built before the enabled check, but a disabled component returns without
    // running anything.
    if (!isEnabled) return

    // The action runs inside the manager's callbacks, and actionPerformed hides any open help
    // tooltip first.
    val eventTracker = (event.actionManager as ActionManagerEx).performWithActionCallbacks(action, event) { actionPerformed(event) }
    if (!eventTracker.isPerformed) return
    // Statistics are recorded only when the action actually ran and the input was a mouse event.
    if (event.inputEvent is MouseEvent) {
      ToolbarClicksCollector.record(action, place, e, event.dataContext)
    }

    // Asks the enclosing toolbar, if any, to refresh its actions after the click.
    ActionToolbar.findToolbarBy(this)?.updateActionsAsync()
  }

  private fun actionPerformed(event: AnActionEvent) {
    HelpTooltip.hide(this)
    action.actionPerformed(event)
  }

  override fun processMouseEvent(e: MouseEvent) {
    super.processMouseEvent(e)
    // Events already consumed by earlier handling change no state.
    if (e.isConsumed) return
    val skipPress: Boolean = checkSkipPressForEvent(e)

    when (e.id) {
      MouseEvent.MOUSE_PRESSED -> {
        if (skipPress || !isEnabled) return
        myMouseDown = true
        repaint()
      }
      MouseEvent.MOUSE_RELEASED -> {
        if (skipPress || !isEnabled) return
        myMouseDown = false
        // The action runs on release only while the pointer is still inside: press, drag out
        // (EXITED clears rollover), then release leaves nothing performed.
        if (myRollover) {
          performAction(e)
        }
        repaint()
      }
      MouseEvent.MOUSE_ENTERED -> {
        myRollover = true
        repaint()
      }
      MouseEvent.MOUSE_EXITED -> {
        myRollover = false
        repaint()
      }
      else -> return
    }
  }

  /**
   * Width follows the layout of the children; height is pinned to the toolbar's minimum button
   * height so the row lines up with other buttons.
   */
  override fun getPreferredSize(): Dimension = Dimension(
    super.getPreferredSize().width,
    ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height
  )

  /**
   * For example, hovered and pressed while enabled gives PUSHED; hovered alone gives POPPED; a
   * disabled component falls through to SELECTED or NORMAL depending on focus.
   */
  override fun getPopState(): Int {
    if (myRollover && myMouseDown && isEnabled) return ActionButtonComponent.PUSHED
    if (myRollover && isEnabled) return ActionButtonComponent.POPPED

    return if (isFocusOwner) ActionButtonComponent.SELECTED else ActionButtonComponent.NORMAL
  }

  /**
   * Hover and press use the header background for that state unless the host label is hidden;
   * every other state uses a named theme color with the foreground color as fallback.
   */
  private fun getBackgroundColor(): Color? = when (getPopState()) {
    ActionButtonComponent.PUSHED, ActionButtonComponent.POPPED -> if (!_shouldShow) null
    else getHeaderBackgroundColor(this, getPopState())
    else -> JBColor.namedColor(decode(-317680527, 317660635, 80165246895559L.toInt()), JBColor.foreground())
  }

  companion object {
    // Encoded string entries, filled once from the two packed data strings.
    private val stringTable: Array<String?> = arrayOfNulls<String>(15).also {
      val count = unpackStrings("", 6, 26, it, 0)
      unpackStrings("", 11, 103, it, count)
    }
    /**
     * Parallel to stringTable: slot i holds the decoded form of entry i once decode has run for
     * it.
     */
    private val stringCache: Array<String?> = arrayOfNulls(15)

    // Splits length-prefixed entries out of the data string and unmasks each one with the given key.
    private fun unpackStrings(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      // pos starts at -1 so the first entry, which has no length prefix, begins at 0; later
      // iterations step over the length character.
      var pos = -1
      while (true) {
        pos++
        val chars = data.substring(pos, minOf(pos + length, data.length)).toCharArray()
        var position = 0
        if (chars.isNotEmpty()) do {
          // Each character is XORed with the key combined with a position-dependent mask, and the
          // position restarts at 0 for every entry.
          chars[position] = (chars[position].code xor (key xor segmentMask(position))).toChar()
          position++
        } while (position < chars.size)
        target[count++] = String(chars).intern()
        pos += length
        if (pos >= data.length) return count
        // The character after an entry gives the next entry's length as its char code.
        length = data[pos].code
      }
    }

    /**
     * The mask repeats every seven positions, so position 9 uses the same value as position 2.
     */
    private fun segmentMask(position: Int): Int = when (position % 7) {
      0 -> 89
      1 -> 20
      2 -> 116
      3 -> 53
      4 -> 66
      5 -> 14
      else -> 69
    }

    // Decodes one entry of the string table on first use and caches the result.
    private fun decode(id: Int, seed: Int, salt: Int): String {
      // The index keeps 16 bits of id, salt and a constant XORed together; callers must pass
      // values that land within the 15 table slots.
      val index = (id xor salt xor 0x11bd) and 0xffff
      if (stringCache[index] == null) {
        val cs = stringTable[index]!!.toCharArray()
        // The low byte of the entry's first character picks a shift that both keys subtract.
        val shift = decodeShift(cs[0].code and 255)
        // The even key is the low byte of seed XOR salt minus the shift, wrapped into 0..255: a
        // byte of 10 with shift 30 gives -20, then 236.
        var evenKey = (seed xor salt and 255) - shift
        if (evenKey < 0) evenKey += 256
        // The odd key does the same with the second byte of seed XOR salt.
        var oddKey = (seed xor salt and 65535).ushr(8) - shift
        if (oddKey < 0) oddKey += 256
        var pos = 0
        for (c in cs) {
          if (pos % 2 == 0) {
            cs[pos] = (c.code xor evenKey).toChar()
            // After each character the key is rotated right by three bits within a byte and XORed
            // with the decoded character, so every output depends on all earlier ones at the same
            // parity.
            evenKey = (evenKey.ushr(3) or (evenKey shl 5) xor cs[pos].code) and 255
          } else {
            cs[pos] = (c.code xor oddKey).toChar()
            oddKey = (oddKey.ushr(3) or (oddKey shl 5) xor cs[pos].code) and 255
          }
          ++pos
        }
        stringCache[index] = String(cs).intern()
      }
      return stringCache[index]!!
    }

    /**
     * Maps a byte value to a shift; the argument is masked to 0..255, so only 255 reaches the else
     * branch.
     */
    private fun decodeShift(v: Int): Int = when (v) {
      0 -> 18
      1 -> 254
      2 -> 99
      3 -> 134
      4 -> 136
      5 -> 244
      6 -> 22
      7 -> 76
      8 -> 112
      9 -> 235
      10 -> 186
      11 -> 215
      12 -> 34
      13 -> 9
      14 -> 176
      15 -> 53
      16 -> 210
      17 -> 242
      18 -> 187
      19 -> 168
      20 -> 63
      21 -> 146
      22 -> 200
      23 -> 214
      24 -> 255
      25 -> 155
      26 -> 183
      27 -> 29
      28 -> 231
      29 -> 11
      30 -> 78
      31 -> 40
      32 -> 189
      33 -> 120
      34 -> 108
      35 -> 85
      36 -> 119
      37 -> 148
      38 -> 115
      39 -> 61
      40 -> 175
      41 -> 247
      42 -> 20
      43 -> 111
      44 -> 218
      45 -> 128
      46 -> 194
      47 -> 222
      48 -> 89
      49 -> 147
      50 -> 229
      51 -> 24
      52 -> 209
      53 -> 216
      54 -> 153
      55 -> 42
      56 -> 191
      57 -> 51
      58 -> 48
      59 -> 150
      60 -> 43
      61 -> 213
      62 -> 19
      63 -> 207
      64 -> 77
      65 -> 93
      66 -> 246
      67 -> 0
      68 -> 60
      69 -> 23
      70 -> 96
      71 -> 88
      72 -> 4
      73 -> 250
      74 -> 46
      75 -> 55
      76 -> 142
      77 -> 129
      78 -> 172
      79 -> 251
      80 -> 39
      81 -> 163
      82 -> 45
      83 -> 131
      84 -> 252
      85 -> 204
      86 -> 104
      87 -> 5
      88 -> 199
      89 -> 164
      90 -> 196
      91 -> 198
      92 -> 21
      93 -> 118
      94 -> 41
      95 -> 245
      96 -> 162
      97 -> 90
      98 -> 123
      99 -> 7
      100 -> 188
      101 -> 91
      102 -> 154
      103 -> 227
      104 -> 37
      105 -> 68
      106 -> 62
      107 -> 33
      108 -> 208
      109 -> 233
      110 -> 12
      111 -> 30
      112 -> 223
      113 -> 140
      114 -> 169
      115 -> 26
      116 -> 110
      117 -> 54
      118 -> 171
      119 -> 138
      120 -> 203
      121 -> 80
      122 -> 243
      123 -> 127
      124 -> 212
      125 -> 1
      126 -> 152
      127 -> 3
      128 -> 158
      129 -> 71
      130 -> 174
      131 -> 197
      132 -> 114
      133 -> 234
      134 -> 81
      135 -> 69
      136 -> 102
      137 -> 224
      138 -> 79
      139 -> 116
      140 -> 249
      141 -> 202
      142 -> 73
      143 -> 84
      144 -> 92
      145 -> 113
      146 -> 6
      147 -> 87
      148 -> 151
      149 -> 165
      150 -> 239
      151 -> 82
      152 -> 160
      153 -> 156
      154 -> 193
      155 -> 28
      156 -> 157
      157 -> 70
      158 -> 27
      159 -> 232
      160 -> 139
      161 -> 15
      162 -> 58
      163 -> 166
      164 -> 238
      165 -> 145
      166 -> 122
      167 -> 50
      168 -> 52
      169 -> 56
      170 -> 36
      171 -> 17
      172 -> 217
      173 -> 228
      174 -> 133
      175 -> 125
      176 -> 225
      177 -> 47
      178 -> 10
      179 -> 74
      180 -> 124
      181 -> 177
      182 -> 49
      183 -> 44
      184 -> 236
      185 -> 106
      186 -> 101
      187 -> 211
      188 -> 237
      189 -> 182
      190 -> 159
      191 -> 86
      192 -> 83
      193 -> 221
      194 -> 25
      195 -> 219
      196 -> 137
      197 -> 105
      198 -> 2
      199 -> 248
      200 -> 240
      201 -> 226
      202 -> 13
      203 -> 241
      204 -> 135
      205 -> 38
      206 -> 94
      207 -> 181
      208 -> 180
      209 -> 16
      210 -> 126
      211 -> 220
      212 -> 195
      213 -> 141
      214 -> 67
      215 -> 8
      216 -> 167
      217 -> 107
      218 -> 130
      219 -> 109
      220 -> 121
      221 -> 206
      222 -> 192
      223 -> 35
      224 -> 65
      225 -> 98
      226 -> 100
      227 -> 31
      228 -> 143
      229 -> 72
      230 -> 178
      231 -> 173
      232 -> 190
      233 -> 117
      234 -> 144
      235 -> 97
      236 -> 32
      237 -> 205
      238 -> 132
      239 -> 253
      240 -> 170
      241 -> 184
      242 -> 66
      243 -> 201
      244 -> 59
      245 -> 149
      246 -> 14
      247 -> 75
      248 -> 179
      249 -> 64
      250 -> 103
      251 -> 161
      252 -> 185
      253 -> 57
      254 -> 230
      else -> 95
    }
  }

}
