/*
 * Collects the screen areas of a Swing component hierarchy into two shapes and paints them as
 * translucent overlays: one shape for components recognised as backend controls, the other for
 * LuxFrontendPanel instances. A caller builds an AreaPainter with the component whose coordinate
 * space and Graphics2D receive the overlay. It then calls handleComponent for each component with
 * its ancestors, and finally calls paint. handleComponent adds areas, subtracts them, or hands off
 * to handleRenderersIfNeeded, which inspects tree, table and list renderers through
 * handleRenderer. Registry keys and a client property key come from decryptString, which decodes
 * entries of a table built once in the companion's init and caches them.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.SwingUtilities

/**
 * All state is per instance and only grows between construction and paint, so an instance serves
 * one overlay pass.
 */
class AreaPainter {

    /**
     * Union of areas painted with the backend colour, in drawComponent coordinates.
     */
    private val beControlShape = Area()
    /**
     * Union of areas painted with the frontend colour, in drawComponent coordinates.
     */
    private val luxControlShape = Area()
    /**
     * Outlines of frontend panels nested inside backend controls; paint strokes these fully opaque
     * on top of both fills.
     */
    private val beControlLine = GeneralPath()

    /**
     * Target coordinate space: every rectangle is converted into it before being added to a shape.
     */
    val drawComponent: Component
    val g: Graphics2D

    /**
     * Subtraction only removes area already in a shape, so if a child were handled before its
     * parent, the parent's add would cover the child again; callers must visit parents first.
     */
    fun `handleComponent`(component: JComponent, parents: JBIterable<Component>) {
        // Drops the first element of parents, then takes the first remaining element in iteration
        // order that is either kind of control; null if none matches, in which case hb and hl are
        // both false.
        val highestParent = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }
        val me = isBeControl(component)
        val ml = isLuxControl(component)
        val hb = isBeControl(highestParent)
        val hl = isLuxControl(highestParent)

        if (me && hb || ml && hl) {
            return  // Already covered by a parent of the same kind.
        }

        // A backend control inside a frontend panel is cut out of the frontend shape so that spot
        // shows only the backend colour.
        if (me) {
            val bounds = visibleBounds(component, drawComponent)
            beControlShape.add(Area(bounds))
            if (hl) {
                luxControlShape.subtract(Area(bounds))
            }
        }
        else if (ml) {
            val bounds = visibleBounds(component, drawComponent)
            luxControlShape.add(Area(bounds))
            if (hb) {
                beControlLine.append(bounds, false)
                beControlShape.subtract(Area(bounds))
            }
        }
        else if (hl) {
            // A plain component inside a frontend panel is already covered by the panel.
        }
        else if (!hb) {
            handleRenderersIfNeeded(component)
        }
    }

    /**
     * Only JTree, JTable and JList are examined; any other component is ignored.
     */
    fun handleRenderersIfNeeded(component: JComponent) {
        // The registry flag selects between per-part highlighting of every row and a single
        // decision from the first row.
        val preciseHighlighting = Registry.get(decryptString(-1290515220 - -18822, 1290515220 - 32676, 15696814971604L.toInt())).asBoolean()

        if (component is JTree) {
            // Each row's renderer is configured as unselected, without focus and as a leaf, and
            // placed at that row's bounds so handleRenderer can map its children into tree
            // coordinates.
            for (i in 0 until component.rowCount) {
                val pathComponent = component.getPathForRow(i).lastPathComponent
                val treeCellRendererComponent = component.cellRenderer
                    .getTreeCellRendererComponent(component, pathComponent, false, false, true, i, false)
                treeCellRendererComponent.bounds = component.getRowBounds(i)
                handleRenderer(component, treeCellRendererComponent, pathComponent, preciseHighlighting)
                // Without precise highlighting only row 0 is inspected, and handleRenderer colours
                // the whole visible tree from it.
                if (!preciseHighlighting) {
                    return
                }
            }
            return
        }
        if (component is JTable) {
            // The early return sits after the column loop, so in the non-precise case every cell
            // of row 0 is still handled; for a 3×4 table that is 4 renderer calls instead of 12.
            for (rowIndex in 0 until component.rowCount) {
                for (columnIndex in 0 until component.columnCount) {
                    val cellValue = component.getValueAt(rowIndex, columnIndex)
                    val tableCellRendererComponent = component.getCellRenderer(rowIndex, columnIndex)
                        .getTableCellRendererComponent(component, cellValue, false, false, rowIndex, columnIndex)
                    tableCellRendererComponent.bounds = component.getCellRect(rowIndex, columnIndex, false)
                    handleRenderer(component, tableCellRendererComponent, cellValue, preciseHighlighting)
                }
                if (!preciseHighlighting) {
                    return
                }
            }
            return
        }
        if (component is JList<*>) {
            // Unchecked cast so the renderer can be called with elements of type Any.
            val jList: JList<Any> = component as JList<Any>
            // Same pattern as the tree: each element's renderer is placed at its cell bounds, and
            // only index 0 is used when highlighting is not precise.
            for (i in 0 until jList.model.size) {
                val aElement = jList.model.getElementAt(i)
                val cellRenderer = jList.cellRenderer
                val listCellRendererComponent = cellRenderer.getListCellRendererComponent(jList, aElement, i, false, false)
                listCellRendererComponent.bounds = jList.getCellBounds(i, i)
                handleRenderer(component, listCellRendererComponent, aElement, preciseHighlighting)
                if (!preciseHighlighting) {
                    return
                }
            }
            return
        }
    }

    /**
     * nodeValue being a BeControl overrides what the renderer contains: it skips precise handling
     * and forces the backend colour.
     */
    fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
        // A lazy pre-order walk over the renderer and its visible descendants, kept only when they
        // are either kind of control; it is consumed by the loop or by first() below.
        val uiTraversal = UIUtil.uiTraverser(rendererComponent).preOrderDfsTraversal()
            .filter { it.isVisible }
            .filter { isLuxControl(it) || isBeControl(it) }
        if (preciseHighlighting && !isBeControlData(nodeValue)) {
            // Renderers are not part of a live hierarchy, so they are laid out explicitly to give
            // children real bounds before those bounds are read.
            UIUtil.layoutRecursively(rendererComponent)

            // Renderer bounds were set to the row or cell rectangle, so intersecting with
            // visibleRect detects rows scrolled fully out of view.
            val rendererBounds = rendererComponent.bounds.intersection(component.visibleRect)
            if (rendererBounds.isEmpty) {
                return // nothing to highlight
            }

            for (traversedElement in uiTraversal) {
                val isBE = isBeControl(traversedElement)
                val isLux = isLuxControl(traversedElement)
                if (!isBE && !isLux) {
                    continue
                }

                // Element bounds are mapped into renderer coordinates, clipped to the renderer's
                // size, then shifted by the renderer's position to reach component coordinates.
                // Example: renderer at (0,40) sized 200×20, element at (10,2) sized 50×16, becomes
                // (10,42) 50×16 in the component.
                val elementBounds = SwingUtilities.convertRectangle(traversedElement, traversedElement.bounds, rendererComponent)
                val rendererIntersection = elementBounds.intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
                if (rendererIntersection.isEmpty) {
                    continue
                }
                rendererIntersection.setLocation(rendererIntersection.x + rendererComponent.x, rendererIntersection.y + rendererComponent.y)

                // From the host component's coordinates into drawComponent coordinates, as every
                // shape requires.
                val converted = SwingUtilities.convertRectangle(component, rendererIntersection, drawComponent)
                if (isBE) {
                    beControlShape.add(Area(converted))
                }
                else {
                    luxControlShape.add(Area(converted))
                }
            }
            return
        }

        // highlight the whole visible component according to the first matching renderer part
        val bounds = visibleBounds(component, drawComponent)
        val firstElement = uiTraversal.first()
        // The backend test comes first, so backend data wins even when the first renderer part is
        // a frontend panel.
        if (isBeControl(firstElement) || isBeControlData(nodeValue)) {
            beControlShape.add(Area(bounds))
        }
        else if (isLuxControl(firstElement)) {
            luxControlShape.add(Area(bounds))
        }
    }

    /**
     * visibleRect clips away parts hidden by scrolling or by ancestors; the result is expressed in
     * drawComponent coordinates.
     */
    private fun visibleBounds(myComponent: JComponent, drawComponent: Component): Rectangle {
        return SwingUtilities.convertRectangle(myComponent, myComponent.visibleRect, drawComponent)
    }

    /**
     * Each colour is read from a pair of registry values, colour and alpha, through getColor.
     */
    fun paint() {
        val frontendColor = getColor(
            Registry.get(decryptString(-1572971070 - -(-21907).toChar().code, -1572971070 - -(-5440).toChar().code, 126485213938820L.toInt())),
            Registry.get(decryptString(-1572971070 - -(-21910).toChar().code, 1572971070 - (-23323).toChar().code, 126485213938820L.toInt())))
        val backendColor = getColor(
            Registry.get(decryptString(-1572971070 - -(-21909).toChar().code, 1572840000 + (-6639).toChar().code, 126485213938820L.toInt())),
            Registry.get(decryptString(-1572971070 - -(-21912).toChar().code, 1572971070 - (-20046).toChar().code, 126485213938820L.toInt())))
        // Frontend is filled before backend, so where the shapes overlap the backend colour lies
        // on top.
        if (!luxControlShape.isEmpty) {
            g.color = frontendColor
            g.fill(luxControlShape)
        }
        if (!beControlShape.isEmpty) {
            g.color = backendColor
            g.fill(beControlShape)
        }
        // The outline reuses the backend colour at alpha 255, so nested frontend panels stay
        // visible through the translucent fill.
        g.color = UIUtil.toAlpha(backendColor, 255)
        g.draw(beControlLine)
    }

    private fun isBeControl(component: Component?): Boolean {
        // A component counts as a backend control if it carries a non-null client property under
        // the decoded key, or is a BeControlsAccessibleJPanel; null always yields false.
        return component is JComponent && component.getClientProperty(decryptString(-539746260 - -23072, 539746260 - 19716, 102778027669219L.toInt())) != null ||
                component is BeControlsAccessibleJPanel
    }

    private fun isLuxControl(component: Component?): Boolean {
        return component is LuxFrontendPanel
    }

    private fun isBeControlData(data: Any?): Boolean {
        return data is BeControl
    }

    /**
     * Falls back to JBColor.MAGENTA when the registry value gives no colour, then applies the
     * alpha read as an integer from the second registry value.
     */
    private fun getColor(color: RegistryValue, alpha: RegistryValue): Color {
        val backendColor = UIUtil.toAlpha(color.asColor(JBColor.MAGENTA)!!, alpha.asInteger())
        return backendColor
    }

    /**
     * Both values are fixed for the instance's lifetime; g is the only graphics object paint
     * writes to.
     */
    constructor(drawComponent: Component, g: Graphics2D) {
        this.drawComponent = drawComponent
        this.g = g
    }

    companion object {
        /**
         * Holds the 15 table entries still in encoded form; decryptString decodes each on demand.
         */
        private val encryptedStrings: Array<String?>
        /**
         * Cache parallel to encryptedStrings; a null slot means that entry has not been decoded
         * yet.
         */
        private val decryptedStrings: Array<String?>

        // Unpacks the encoded string table; each chunk is prefixed by its length.
        init {
            val decoded = arrayOfNulls<String>(15)
            var count = 0
            var data = ""
            var dataLength = "".length
            var chunkLength = 13
            var position = -1
            var key = 118
            var firstPart = true
            // Runs at most two passes over separate data, each with its own first chunk length and
            // key; the second pass ends the loop.
            while (true) {
                position++
                val chars = data.substring(position, minOf(position + chunkLength, data.length)).toCharArray()
                var j = 0
                if (chars.isNotEmpty()) do {
                    // Each character is XORed with key combined with one of seven values chosen by
                    // its position modulo 7.
                    val mask = when (j % 7) {
                        0 -> 35
                        1 -> 64
                        2 -> 87
                        3 -> 15
                        4 -> 6
                        5 -> 119
                        else -> 93
                    }
                    chars[j] = (chars[j].code xor (key xor mask)).toChar()
                    j++
                } while (j < chars.size)
                decoded[count++] = String(chars).intern()
                position += chunkLength
                // The character after a chunk holds the next chunk's length; position++ at the
                // loop's top then steps past it.
                if (position < dataLength) {
                    chunkLength = data[position].code
                    continue
                }
                if (!firstPart) {
                    break
                }
                // Resets the cursor and switches chunk length and key for the second pass.
                data = ""
                dataLength = "".length
                chunkLength = 17
                position = -1
                key = 57
                firstPart = false
            }
            encryptedStrings = decoded
            decryptedStrings = arrayOfNulls(15)
        }

        // Decodes a table entry on first use and caches it.
        private fun decryptString(indexKey: Int, charKey: Int, mask: Int): String {
            // The three arguments combine into a table index, masked to 16 bits; it must fall
            // within 0 to 14 or the array access throws.
            val index = (indexKey xor mask xor 0xca2) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The first character's low byte selects the offset from the table below; the
                // mapping only needs to match how the entries were encoded.
                val offset = when (chars[0].code and 0xff) {
                    0 -> 2
                    1 -> 243
                    2 -> 235
                    3 -> 221
                    4 -> 30
                    5 -> 173
                    6 -> 174
                    7 -> 201
                    8 -> 89
                    9 -> 53
                    10 -> 166
                    11 -> 102
                    12 -> 17
                    13 -> 94
                    14 -> 203
                    15 -> 126
                    16 -> 152
                    17 -> 225
                    18 -> 42
                    19 -> 207
                    20 -> 54
                    21 -> 37
                    22 -> 83
                    23 -> 170
                    24 -> 105
                    25 -> 148
                    26 -> 134
                    27 -> 86
                    28 -> 7
                    29 -> 231
                    30 -> 123
                    31 -> 160
                    32 -> 172
                    33 -> 127
                    34 -> 95
                    35 -> 52
                    36 -> 146
                    37 -> 167
                    38 -> 92
                    39 -> 180
                    40 -> 137
                    41 -> 36
                    42 -> 76
                    43 -> 217
                    44 -> 139
                    45 -> 250
                    46 -> 57
                    47 -> 82
                    48 -> 73
                    49 -> 171
                    50 -> 98
                    51 -> 111
                    52 -> 164
                    53 -> 191
                    54 -> 16
                    55 -> 63
                    56 -> 65
                    57 -> 41
                    58 -> 122
                    59 -> 252
                    60 -> 96
                    61 -> 185
                    62 -> 224
                    63 -> 154
                    64 -> 163
                    65 -> 254
                    66 -> 59
                    67 -> 168
                    68 -> 91
                    69 -> 56
                    70 -> 68
                    71 -> 251
                    72 -> 246
                    73 -> 45
                    74 -> 26
                    75 -> 85
                    76 -> 0
                    77 -> 131
                    78 -> 195
                    79 -> 133
                    80 -> 34
                    81 -> 3
                    82 -> 11
                    83 -> 136
                    84 -> 75
                    85 -> 237
                    86 -> 71
                    87 -> 113
                    88 -> 117
                    89 -> 46
                    90 -> 72
                    91 -> 158
                    92 -> 104
                    93 -> 51
                    94 -> 245
                    95 -> 206
                    96 -> 176
                    97 -> 35
                    98 -> 162
                    99 -> 222
                    100 -> 220
                    101 -> 253
                    102 -> 178
                    103 -> 49
                    104 -> 198
                    105 -> 197
                    106 -> 108
                    107 -> 110
                    108 -> 140
                    109 -> 247
                    110 -> 106
                    111 -> 90
                    112 -> 233
                    113 -> 62
                    114 -> 210
                    115 -> 70
                    116 -> 33
                    117 -> 40
                    118 -> 4
                    119 -> 109
                    120 -> 100
                    121 -> 97
                    122 -> 189
                    123 -> 218
                    124 -> 116
                    125 -> 244
                    126 -> 230
                    127 -> 240
                    128 -> 115
                    129 -> 81
                    130 -> 181
                    131 -> 132
                    132 -> 209
                    133 -> 44
                    134 -> 20
                    135 -> 184
                    136 -> 99
                    137 -> 38
                    138 -> 150
                    139 -> 204
                    140 -> 211
                    141 -> 14
                    142 -> 182
                    143 -> 50
                    144 -> 74
                    145 -> 219
                    146 -> 67
                    147 -> 121
                    148 -> 239
                    149 -> 153
                    150 -> 214
                    151 -> 120
                    152 -> 157
                    153 -> 87
                    154 -> 8
                    155 -> 103
                    156 -> 227
                    157 -> 78
                    158 -> 208
                    159 -> 28
                    160 -> 213
                    161 -> 159
                    162 -> 124
                    163 -> 19
                    164 -> 118
                    165 -> 226
                    166 -> 66
                    167 -> 60
                    168 -> 223
                    169 -> 255
                    170 -> 32
                    171 -> 200
                    172 -> 23
                    173 -> 177
                    174 -> 129
                    175 -> 48
                    176 -> 43
                    177 -> 31
                    178 -> 156
                    179 -> 12
                    180 -> 232
                    181 -> 234
                    182 -> 202
                    183 -> 77
                    184 -> 5
                    185 -> 22
                    186 -> 58
                    187 -> 187
                    188 -> 130
                    189 -> 93
                    190 -> 143
                    191 -> 193
                    192 -> 141
                    193 -> 228
                    194 -> 18
                    195 -> 138
                    196 -> 229
                    197 -> 119
                    198 -> 39
                    199 -> 241
                    200 -> 24
                    201 -> 183
                    202 -> 79
                    203 -> 249
                    204 -> 142
                    205 -> 101
                    206 -> 175
                    207 -> 128
                    208 -> 114
                    209 -> 135
                    210 -> 205
                    211 -> 186
                    212 -> 169
                    213 -> 112
                    214 -> 69
                    215 -> 6
                    216 -> 161
                    217 -> 47
                    218 -> 194
                    219 -> 29
                    220 -> 188
                    221 -> 13
                    222 -> 155
                    223 -> 215
                    224 -> 10
                    225 -> 196
                    226 -> 21
                    227 -> 15
                    228 -> 236
                    229 -> 84
                    230 -> 242
                    231 -> 145
                    232 -> 125
                    233 -> 25
                    234 -> 147
                    235 -> 107
                    236 -> 61
                    237 -> 192
                    238 -> 1
                    239 -> 190
                    240 -> 199
                    241 -> 248
                    242 -> 216
                    243 -> 80
                    244 -> 151
                    245 -> 212
                    246 -> 238
                    247 -> 144
                    248 -> 9
                    249 -> 149
                    250 -> 88
                    251 -> 165
                    252 -> 64
                    253 -> 27
                    254 -> 179
                    else -> 55
                }
                // Separate starting keys for even and odd positions come from the low byte and the
                // second byte of charKey xor mask, each minus offset and wrapped into 0 to 255.
                // Example: a low byte of 10 with offset 30 gives -20, then 236.
                val keys = charKey xor mask
                var evenKey = (keys and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((keys and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // After each character is decoded, its key is rotated right by 3 within 8 bits and
                // mixed with the decoded character, so each character depends on all earlier ones
                // of the same parity.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    }
                    else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Interned and stored so later calls with the same index return the cached string
                // without decoding again.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }
}
