/*
 * Converts a Swing JComboBox into a BeControl model. An editable box becomes a BeEditorComboBox
 * that wraps its converted editor component, and a non-editable box becomes a combobox built from
 * rendered items. Each item is drawn through the component's own list cell renderer and converted
 * with toBeModel. Selections made on the model side are written back to the Swing component
 * between the beforeModelChange and afterModelChange callbacks of TrackOptions. A companion object
 * lazily decodes and caches the string constants used for the client property lookups.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlWithValidationOnProperty
import com.jetbrains.ide.model.uiautomation.BeEditorComboBox
import com.jetbrains.ide.model.uiautomation.BeEmptyBorder
import com.jetbrains.ide.model.uiautomation.ValidationResult
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import javax.swing.JComboBox
import javax.swing.JList
import javax.swing.event.ListDataEvent
import javax.swing.event.ListDataListener

public class JComboBoxConverter<T> : RdConverter<JComboBox<T>> {
  override fun convert(
    component: JComboBox<T>,
    trackOptions: TrackOptions,
    lifetime: Lifetime
  ): BeControl {
    // The model type is chosen from isEditable at conversion time only, and both branches are cast
    // to BeControlWithValidationOnProperty so the rest of convert can treat them alike.
    val property = if (component.isEditable) {
      getEditable(component, lifetime, trackOptions) as BeControlWithValidationOnProperty
    }
    else {
      getNonEditable(component, lifetime, trackOptions) as BeControlWithValidationOnProperty
    }

    // Copies the initial enabled state before the default-property tracking is attached.
    property.enabled.set(component.isEnabled)
    ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(component, trackOptions, property, lifetime)

    // mirrors the validation state stored in a client property of the component
    ComponentPropertiesTrackerUtil.trackComponentNamedProperty<String, String>(
      component,
      decodeString(-1191426300 - -1358, -1191426300 - 12656, 61386776136340L.toInt()),
      trackOptions,
      lifetime
    ) {
      // The first decoded constant maps to an error and the second to a warning. A null value maps
      // to passed, and any other string leaves validationResult as it was, because the when has no
      // else branch.
      when (it) {
        decodeString(1954122630 + (-16716).toChar().code, 1954122630 + (-30215).toChar().code, 1299034295544L.toInt()) ->
          property.validationResult.set(ValidationResult(ValidationStates.validationError))
        decodeString(1954122630 + (-16721).toChar().code, -1954122630 + -(-24294).toChar().code, 1299034295544L.toInt()) ->
          property.validationResult.set(ValidationResult(ValidationStates.validationWarning))
        null -> property.validationResult.set(ValidationResult(ValidationStates.validationPassed))
      }
    }

    // The value is compared with == true, so only a Boolean true wraps the control in an empty
    // border; null or any other value returns the bare control.
    if (component.getClientProperty(decodeString(-1191426300 - -1361, -1191426300 - 9757, 61386776136340L.toInt())) == true) {
      return property.withBorder(BeEmptyBorder())
    }
    return property
  }

  private fun getEditable(component: JComboBox<T>, lifetime: Lifetime, trackOptions: TrackOptions): BeEditorComboBox {
    // The items are converted once here. Unlike the non-editable path, no ListDataListener is
    // attached, so values is not rebuilt on later Swing model changes.
    val values = convertEditableItems(component, trackOptions, lifetime)
    val editorComponent = component.editor.editorComponent
    val editor = editorComponent.toBeModel(trackOptions, lifetime)

    return BeEditorComboBox(editor).also {
      it.values.addAll(values)
      it.validationStyle.set(ValidationStyle.Border)
      // Every index change on the model side is pushed into the Swing selectedIndex through
      // onEditableIndexChanged.
      it.selectedIndex.change.advise(lifetime) { index -> onEditableIndexChanged(trackOptions, component, index) }
    }
  }

  private fun getNonEditable(component: JComboBox<T>, lifetime: Lifetime, trackOptions: TrackOptions): BeComboBox {
    val allItems = convertNonEditableItems(component, trackOptions, lifetime).toMutableList()
    // The selection falls back in order. For example, selectedIndex -1 gives null from getOrNull,
    // so the first item is used; with an empty model, the renderer's output for a null value at
    // index 0 is converted instead.
    val selectedItem = allItems.getOrNull(component.selectedIndex) ?: allItems.firstOrNull() ?: component.renderer
      .getListCellRendererComponent(JList(), null, 0, false, false)
      .toBeModel(trackOptions, lifetime)

    // The change callback maps the chosen BeControl back to a position in allItems. That list is
    // mutable so refresh can update it in place, which keeps the callback's view current.
    return lifetime.combobox(
      allItems,
      selectedItem,
      "",
      { onNonEditableItemChanged(trackOptions, component, allItems, it) },
      { it }
    ).also { comboBox ->
      if (trackOptions.componentChangeTrack) {
        // Any add, remove or change event triggers a full rebuild rather than an incremental
        // update.
        val dataListener = object : ListDataListener {
          override fun intervalAdded(e: ListDataEvent?) = refresh()
          override fun intervalRemoved(e: ListDataEvent?) = refresh()
          override fun contentsChanged(e: ListDataEvent?) = refresh()

          // Both allItems and comboBox.values are replaced with the same new list, so indexOf in
          // onNonEditableItemChanged finds the position the model displays.
          private fun refresh() {
            val items = convertNonEditableItems(component, trackOptions, lifetime)
            allItems.clear()
            allItems.addAll(items)
            comboBox.values.clear()
            comboBox.values.addAll(items)
          }
        }
        // The listener is registered only if the lifetime is still alive and is removed when the
        // lifetime ends.
        lifetime.bracketIfAlive({ component.model.addListDataListener(dataListener) },
                                { component.model.removeListDataListener(dataListener) })
      }
    }
  }

  /**
   * Walks the indices from 0 until model.size, passing each element with its index; an empty model
   * yields an empty list.
   */
  private fun <R> convertItems(
    component: JComboBox<T>,
    itemConverter: (T, Int) -> R
  ): List<R> {
    return (0 until component.model.size).map {
      itemConverter(component.model.getElementAt(it), it)
    }
  }

  /**
   * Convert combobox items based on renderer
   */
  private fun convertEditableItems(component: JComboBox<T>, trackOptions: TrackOptions, lifetime: Lifetime): List<BeControl> {
    return convertItems(component) { item, i ->
      editableItemControl(component, trackOptions, lifetime, item, i)
    }
  }

  private fun editableItemControl(
    component: JComboBox<T>,
    trackOptions: TrackOptions,
    lifetime: Lifetime,
    item: T,
    i: Int
  ): BeControl {
    // The renderer is called with a fresh JList, with isSelected and cellHasFocus both false. The
    // result is converted with a TrackOptions that keeps the session and passes false as the
    // second argument. The !! throws if the renderer returns null.
    val component = component.renderer
      .getListCellRendererComponent(JList(), item, i, false, false)!!
      .toBeModel(TrackOptions(trackOptions.session, false), lifetime)
    return component
  }

  /**
   * Unlike onNonEditableItemChanged, this path does not check modelChangeTrack before writing the
   * index.
   */
  private fun onEditableIndexChanged(trackOptions: TrackOptions, component: JComboBox<T>, index: Int) {
    trackOptions.beforeModelChange?.invoke()
    component.selectedIndex = index
    trackOptions.afterModelChange?.invoke()
  }

  private fun convertNonEditableItems(component: JComboBox<T>, trackOptions: TrackOptions, lifetime: Lifetime): List<BeControl> {
    return convertItems(component) { item: T, i: Int ->
      nonEditableItemControl(component, trackOptions, lifetime, item, i)
    }
  }

  private fun nonEditableItemControl(
    component: JComboBox<T>,
    trackOptions: TrackOptions,
    lifetime: Lifetime,
    item: T,
    i: Int
  ): BeControl {
    val component = component.renderer
      .getListCellRendererComponent(JList(), item, i, false, false)!!
      .toBeModel(TrackOptions(trackOptions.session, false), lifetime)
    return component
  }

  private fun onNonEditableItemChanged(trackOptions: TrackOptions, component: JComboBox<T>, items: List<BeControl>, it: BeControl) {
    // Returns before any callback runs when modelChangeTrack is off, so the model selection is not
    // written back to Swing.
    if (!trackOptions.modelChangeTrack) return
    trackOptions.beforeModelChange?.invoke()

    // A modelChangeComponentProvider result that is not a JComboBox, or a missing provider, falls
    // back to the converted component.
    val parentComboBox = (trackOptions.modelChangeComponentProvider?.invoke() as? JComboBox<*>) ?: component
    // indexOf uses equality and returns the first match, so duplicate items resolve to the
    // earliest one. An item not in the list gives -1, which clears the JComboBox selection.
    parentComboBox.selectedIndex = items.indexOf(it)
    trackOptions.afterModelChange?.invoke()
  }

  companion object {
    /**
     * This array holds the per-index source strings consumed by decodeString; decodedStrings
     * caches their results at the same indices.
     */
    private val encryptedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(11)
      var count = 0
      var blob = ""
      var blobLength = "".length
      var segmentLength = '\t'.code
      var xorKey = 10
      var position = -1
      var secondBlob = false
      // The loop reads length-prefixed segments from blob, and the character after each segment
      // supplies the next segment's length.
      while (true) {
        if (blob.isEmpty()) break
        position++
        strings[count++] = unmask(blob.substring(position, position + segmentLength), xorKey)
        position += segmentLength
        if (position < blobLength) {
          segmentLength = blob[position].code
          continue
        }
        // After the first blob is exhausted, one more pass runs with an initial length of 2 and
        // xorKey 91; the second exhaustion ends the loop.
        if (secondBlob) break
        secondBlob = true
        blob = ""
        blobLength = "".length
        segmentLength = 2
        position = -1
        xorKey = 91
      }
      encryptedStrings = strings
      decodedStrings = arrayOfNulls(11)
    }

    /**
     * Each character is XORed with xorKey combined with a position key that repeats every 7
     * characters. Interning makes equal results share one String instance.
     */
    private fun unmask(segment: String, xorKey: Int): String {
      val chars = segment.toCharArray()
      var index = 0
      do {
        val key = when (index % 7) {
          0 -> 84
          1 -> 52
          2 -> 103
          3 -> 85
          4 -> 10
          5 -> 4
          else -> 79
        }
        chars[index] = (chars[index].code xor (xorKey xor key)).toChar()
        index++
      } while (index < chars.size)
      return String(chars).intern()
    }

    /**
     * Returns the string for the slot chosen by id and salt. The string is computed on first use
     * and served from decodedStrings after that.
     */
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      // The slot index is masked to 16 bits and must fall within the 11 array entries.
      val index = (id xor salt xor 0x6c5) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the first encoded character selects an offset from the table. That
        // offset is subtracted from both starting keys.
        val offset = when (chars[0].code and 0xff) {
          0 -> 51
          1 -> 231
          2 -> 67
          3 -> 165
          4 -> 223
          5 -> 76
          6 -> 173
          7 -> 205
          8 -> 150
          9 -> 140
          10 -> 63
          11 -> 158
          12 -> 130
          13 -> 157
          14 -> 206
          15 -> 125
          16 -> 37
          17 -> 79
          18 -> 191
          19 -> 107
          20 -> 240
          21 -> 169
          22 -> 167
          23 -> 121
          24 -> 152
          25 -> 254
          26 -> 243
          27 -> 250
          28 -> 163
          29 -> 15
          30 -> 235
          31 -> 75
          32 -> 215
          33 -> 116
          34 -> 47
          35 -> 229
          36 -> 93
          37 -> 203
          38 -> 239
          39 -> 211
          40 -> 199
          41 -> 55
          42 -> 128
          43 -> 57
          44 -> 228
          45 -> 98
          46 -> 221
          47 -> 53
          48 -> 4
          49 -> 36
          50 -> 237
          51 -> 78
          52 -> 241
          53 -> 220
          54 -> 112
          55 -> 10
          56 -> 52
          57 -> 143
          58 -> 219
          59 -> 12
          60 -> 213
          61 -> 96
          62 -> 214
          63 -> 80
          64 -> 58
          65 -> 3
          66 -> 122
          67 -> 17
          68 -> 88
          69 -> 6
          70 -> 73
          71 -> 24
          72 -> 162
          73 -> 216
          74 -> 244
          75 -> 68
          76 -> 28
          77 -> 20
          78 -> 132
          79 -> 82
          80 -> 56
          81 -> 11
          82 -> 77
          83 -> 92
          84 -> 179
          85 -> 202
          86 -> 119
          87 -> 40
          88 -> 1
          89 -> 137
          90 -> 70
          91 -> 21
          92 -> 97
          93 -> 246
          94 -> 95
          95 -> 182
          96 -> 109
          97 -> 186
          98 -> 101
          99 -> 222
          100 -> 196
          101 -> 178
          102 -> 35
          103 -> 227
          104 -> 184
          105 -> 50
          106 -> 171
          107 -> 86
          108 -> 209
          109 -> 168
          110 -> 252
          111 -> 253
          112 -> 87
          113 -> 38
          114 -> 224
          115 -> 54
          116 -> 72
          117 -> 129
          118 -> 177
          119 -> 195
          120 -> 117
          121 -> 146
          122 -> 62
          123 -> 90
          124 -> 248
          125 -> 212
          126 -> 218
          127 -> 141
          128 -> 133
          129 -> 105
          130 -> 210
          131 -> 44
          132 -> 103
          133 -> 232
          134 -> 193
          135 -> 113
          136 -> 91
          137 -> 99
          138 -> 110
          139 -> 249
          140 -> 155
          141 -> 187
          142 -> 208
          143 -> 131
          144 -> 127
          145 -> 29
          146 -> 151
          147 -> 139
          148 -> 234
          149 -> 33
          150 -> 14
          151 -> 118
          152 -> 42
          153 -> 9
          154 -> 126
          155 -> 114
          156 -> 164
          157 -> 71
          158 -> 170
          159 -> 207
          160 -> 8
          161 -> 19
          162 -> 197
          163 -> 255
          164 -> 26
          165 -> 32
          166 -> 166
          167 -> 30
          168 -> 111
          169 -> 39
          170 -> 138
          171 -> 153
          172 -> 22
          173 -> 185
          174 -> 46
          175 -> 13
          176 -> 83
          177 -> 120
          178 -> 60
          179 -> 147
          180 -> 148
          181 -> 89
          182 -> 34
          183 -> 188
          184 -> 41
          185 -> 108
          186 -> 94
          187 -> 238
          188 -> 174
          189 -> 136
          190 -> 154
          191 -> 124
          192 -> 45
          193 -> 172
          194 -> 233
          195 -> 192
          196 -> 180
          197 -> 176
          198 -> 160
          199 -> 161
          200 -> 27
          201 -> 198
          202 -> 0
          203 -> 226
          204 -> 123
          205 -> 81
          206 -> 144
          207 -> 43
          208 -> 190
          209 -> 159
          210 -> 156
          211 -> 115
          212 -> 149
          213 -> 200
          214 -> 102
          215 -> 2
          216 -> 84
          217 -> 247
          218 -> 64
          219 -> 106
          220 -> 142
          221 -> 49
          222 -> 225
          223 -> 175
          224 -> 135
          225 -> 61
          226 -> 65
          227 -> 217
          228 -> 16
          229 -> 251
          230 -> 25
          231 -> 181
          232 -> 7
          233 -> 194
          234 -> 59
          235 -> 23
          236 -> 104
          237 -> 201
          238 -> 5
          239 -> 74
          240 -> 100
          241 -> 189
          242 -> 204
          243 -> 48
          244 -> 145
          245 -> 236
          246 -> 245
          247 -> 134
          248 -> 230
          249 -> 85
          250 -> 31
          251 -> 183
          252 -> 18
          253 -> 66
          254 -> 242
          else -> 69
        }
        val mixed = seed xor salt
        // The even key comes from the low byte of seed xor salt, and the odd key from the next
        // byte. Each key is wrapped into 0..255, for example a low byte of 10 with offset 51 gives
        // -41 + 256 = 215.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and mixed with the decoded character, so
            // every later character depends on the earlier ones. For example, a key of 1 rotates
            // to 32 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The result is cached, so later calls with the same slot skip the decoding loop.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
