/*
 * Builds a modal dialog that asks the user how a requesting process may use SSH authentication. It
 * shows the process's pid and executable, offers forwarding through the local agent or through a
 * chosen key file, and offers an access type from ProvideAccessType. The form is a Kotlin UI DSL
 * DialogPanel bound to AuthDialogState, and the bound values reach that state only when
 * applyChangesToState runs. A shared commandLineVisible property drives both a toggle link's text
 * and a read-only area showing the process tree or the command line, and the window is resized as
 * that area appears. Every visible text comes from PlatformFrontendSplitBundle, using keys
 * produced by decryptString from a table that the companion unpacks once.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toMutableProperty
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JTextArea
import javax.swing.ScrollPaneConstants
import javax.swing.SwingUtilities
import kotlin.io.path.exists

/**
 * A DialogBuilder whose whole content is assembled in init, so a new instance is needed for each
 * request.
 */
class SshAuthRequestDialog(
    private val coroutineScope: CoroutineScope,
    private val authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo,
) : DialogBuilder() {
    /**
     * Starts false, so the command-line area is hidden at first. Two afterChange listeners are
     * attached to it while the panel is built: one for the link text and one for the scroll pane.
     */
    private val commandLineVisible = AtomicProperty(false)
    /**
     * Kept apart from the center panel, which wraps it, so that applyChangesToState can run the
     * DSL bindings.
     */
    private val dialogPanel: DialogPanel

    init {
        // This relies on commandLineVisible being declared above init, because property
        // initializers and init blocks run in declaration order and the panel builder reads and
        // observes that property.
        val (panel, dialogPanel) = createAuthRequestPanel(
            authDialogState,
            requesterProcess
        )
        this.dialogPanel = dialogPanel
        setCenterPanel(panel)
        // The Cancel action is registered before OK. Both labels and the title are bundle
        // messages.
        addCancelAction().setText(PlatformFrontendSplitBundle.message(decryptString(-1367977590 - -4882, 1367977590 + 19598, 127360033207843L.toInt())))
        addOkAction().setText(PlatformFrontendSplitBundle.message(decryptString(-1367977590 - -4881, -1367977590 - 18212, 127360033207843L.toInt())))
        setTitle(PlatformFrontendSplitBundle.message(decryptString(-1367977590 - -4880, -1367977590 - -5867, 127360033207843L.toInt())))
    }

    /**
     * Runs every binding (bindText, the radio group bind and bindItem) and writes the current
     * field values into authDialogState. Until this is called, edits stay in the components only.
     */
    fun applyChangesToState() {
        dialogPanel.apply()
    }

    /**
     * Returns the outer panel for setCenterPanel together with the inner DialogPanel whose
     * bindings applyChangesToState uses.
     */
    private fun createAuthRequestPanel(
        authDialogState: AuthDialogState,
        requesterProcess: SshRequesterProcessInfo,
    ): Pair<JPanel, DialogPanel> {
        val dialogPanel = panel {
            row {
                label(PlatformFrontendSplitBundle.message(decryptString(1817154480 + 12017, 1817154480 + 64, 106526256664594L.toInt())))
            }
            panel {
                // The pid and executable rows use the spacing supplied by that configuration
                // object, separate from the rest of the form.
                customizeSpacingConfiguration(SshAuthRequestDialogCreateAuthRequestPanelPanelSpacingConfigurationClosure1x2x1()) {
                    row {
                        comment(PlatformFrontendSplitBundle.message(decryptString(1771935330 - 28639, -1771935330 - -17353, 35723766068268L.toInt())))
                            .gap(RightGap.SMALL)
                        // The pid is rendered through string interpolation, so any type prints
                        // through its toString.
                        label("${requesterProcess.pid}")
                    }
                    row {
                        comment(PlatformFrontendSplitBundle.message(decryptString(-268169220 - -(-4980).toChar().code, 268169220 - (-27816).toChar().code, 296620863008L.toInt())))
                            .gap(RightGap.SMALL)
                        label(requesterProcess.executable.toString())
                    }
                }
            }
            buttonsGroup("") {
                row {
                    radioButton(
                        text = PlatformFrontendSplitBundle.message(decryptString(1935641760 + 25531, -1935641760 - 8931, 90407125918449L.toInt())),
                        value = ForwardingType.LocalAgent
                    )
                        .gap(RightGap.SMALL)
                    icon(AllIcons.General.ContextHelp)
                        .applyToComponent {
                            this.toolTipText = PlatformFrontendSplitBundle.message(decryptString(738448380 - 30363, 738448380 - (-26171).toChar().code, 139345180528580L.toInt()))
                        }
                }
                row {
                    val keyPathRadioButton = radioButton(
                        text = PlatformFrontendSplitBundle.message(decryptString(-1263514800 - -22522, -1263514800 - -18412, 97913632944620L.toInt())),
                        value = ForwardingType.SpecifiedKey
                    )
                        .gap(RightGap.SMALL)
                    val cell = textFieldWithBrowseButton(
                        PlatformFrontendSplitBundle.message(decryptString(-1263514800 - -22523, 1263514800 - 16009, 97913632944620L.toInt()))
                    )
                        .align(AlignX.FILL)
                        .onChanged {
                            // Typing a key path also selects the SpecifiedKey radio, so an entered
                            // path is not left under the LocalAgent choice.
                            keyPathRadioButton.selected(true)
                        }
                        .validationOnApply { textField ->
                            val prevForwardingType = authDialogState.connectionParams.forwardingType
                            // Validation reads forwardingType from the state, not from the radio
                            // buttons. When that type is not SpecifiedKey, it returns null and the
                            // field passes.
                            if (prevForwardingType == ForwardingType.SpecifiedKey)
                                validateKeyPathInput(
                                    textField.text,
                                    authDialogState.connectionParams.autodetectedKeyPath
                                )
                            else null
                        }
                        .bindText(SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(authDialogState.connectionParams))
                    // Starts a job on Dispatchers.IO, given the state and the key-path cell, each
                    // time this panel is built. It lives in the constructor's coroutineScope, so
                    // cancelling that scope cancels it.
                    coroutineScope.launch(Dispatchers.IO, block = SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(authDialogState, cell))
                }
            }
                .bind(SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(authDialogState.connectionParams).toMutableProperty(), ForwardingType::class.java)

            row(PlatformFrontendSplitBundle.message(decryptString(-245231970 - -(-28001).toChar().code, -245231970 - -(-6122).toChar().code, 60743967667084L.toInt()))) {
                // The combo box lists all ProvideAccessType entries in their declaration order,
                // and the selection is bound as a nullable item.
                comboBox(ProvideAccessType.entries)
                    .align(AlignX.FILL)
                    .bindItem(SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(authDialogState).toNullableProperty())
            }.topGap(TopGap.SMALL)

            fun getLinkText(): String = when (commandLineVisible.get()) {
                true -> PlatformFrontendSplitBundle.message(decryptString(1911131670 - (-30482).toChar().code, -1911131670 - -4093, 93173109413812L.toInt()))
                false -> PlatformFrontendSplitBundle.message(decryptString(1911131670 - (-30483).toChar().code, -1911131670 - -(-30015).toChar().code, 93173109413812L.toInt()))
            }

            row {
                link(getLinkText()) {
                    commandLineVisible.set(!commandLineVisible.get())
                }.applyToComponent {
                    commandLineVisible.afterChange {
                        text = getLinkText()
                    }
                }
            }
        }

        // A BorderLayout wrapper places the DSL form and the command-line scroll pane under two
        // layout constraints, both produced by decryptString.
        val commandPanel = JPanel(BorderLayout()).apply {
            add(dialogPanel, decryptString(-961136310 + -(-11107).toChar().code, 961136310 + (-10150).toChar().code, 92840974267927L.toInt()))
            // A null processTree means the area falls back to fullCommandLine. With no tree, the
            // text wraps at word boundaries and horizontal scrolling is turned off. With a tree,
            // lines are kept whole and a horizontal bar appears as needed.
            val emptyTree = requesterProcess.processTree == null
            val textArea = JTextArea(requesterProcess.processTree ?: requesterProcess.fullCommandLine).apply {
                lineWrap = emptyTree
                wrapStyleWord = emptyTree
                // Five rows fix the area's preferred height at about five lines of text.
                rows = 5
                isEditable = false
            }
            val scrollPane = ScrollPaneFactory.createScrollPane(textArea, true)
            // The initial visibility follows the flag, which is false at construction.
            scrollPane.isVisible = commandLineVisible.get()
            commandLineVisible.afterChange { visible ->
                val dialog = SwingUtilities.windowForComponent(scrollPane)
                // The scroll pane is only shown or hidden once it sits in a showing window. If
                // windowForComponent returns null or the window is hidden, the change leaves the
                // pane as it is.
                if (dialog != null && dialog.isShowing) {
                    scrollPane.isVisible = visible
                    scrollPane.revalidate()
                    dialog.revalidate()
                    // The width is kept and only the height is reset to the preferred height, so
                    // the dialog grows when the area appears and shrinks when it goes.
                    val newHeight = dialog.preferredSize.height
                    dialog.setSize(dialog.width, newHeight)
                }
            }
            scrollPane.horizontalScrollBarPolicy = if (emptyTree) {
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
            } else {
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
            }
            scrollPane.verticalScrollBarPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
            add(scrollPane, decryptString(-961136310 + -(-11097).toChar().code, -961136310 + -(-10911).toChar().code, 92840974267927L.toInt()))
            // Minimum width is 450 pixels. The height is given as -1.
            minimumSize = Dimension(450, -1)
        }
        return commandPanel to dialogPanel
    }

    /**
     * Returns null when the input is acceptable, otherwise a ValidationInfo carrying a bundle
     * message. An empty field is accepted when an autodetected path is given and that file exists.
     * Otherwise, the typed text itself must name an existing path.
     */
    private fun validateKeyPathInput(text: String, autoDetectedKeyPath: String?): ValidationInfo? {
        if (text.isEmpty() && autoDetectedKeyPath != null) {
            val path = Path.of(autoDetectedKeyPath)
            // If the autodetected path is missing, control falls through and the typed text is
            // checked instead.
            if (path.exists()) {
                return null
            }
        }
        val path = Path.of(text)
        if (path.exists()) {
            return null
        }
        return ValidationInfo(PlatformFrontendSplitBundle.message(decryptString(1272165420 - (-26153).toChar().code, -1272165420 - -24341, 104787339954402L.toInt())))
    }

    companion object {
        /**
         * Holds the 35 entries unpacked in init. Each entry is still scrambled until decryptString
         * handles it.
         */
        private val encryptedStrings: Array<String?>
        /**
         * A lazy cache that decryptString fills one index at a time. All entries start null.
         */
        private val decryptedStrings: Array<String?>

        init {
            // Unpacks the encrypted string table; each blob is a run of chunks, every chunk after the first led by its length
            val strings = arrayOfNulls<String>(35)
            var count = 0
            // Each Triple holds a blob, the length of its first chunk, and a key that is XORed
            // with a seven-step mask cycle.
            for ((blob, firstChunkLength, blobKey) in listOf(Triple("", 14, 68), Triple("", 57, 46))) {
                var position = 0
                var chunkLength = firstChunkLength
                while (true) {
                    // minOf clamps the last chunk to the end of the blob.
                    val chars = blob.substring(position, minOf(position + chunkLength, blob.length)).toCharArray()
                    var charIndex = 0
                    if (chars.isNotEmpty()) do {
                        // The mask restarts at charIndex 0 for every chunk, so the cycle depends
                        // on the position within the chunk, not within the blob.
                        val mask = when (charIndex % 7) {
                            0 -> 120
                            1 -> 28
                            2 -> 118
                            3 -> 119
                            4 -> 121
                            5 -> 102
                            else -> 19
                        }
                        chars[charIndex] = (chars[charIndex].code xor (blobKey xor mask)).toChar()
                        charIndex++
                    } while (charIndex < chars.size)
                    // count advances once per chunk, so the chunks of all blobs together must not
                    // exceed the 35 slots.
                    strings[count++] = String(chars).intern()
                    position += chunkLength
                    if (position >= blob.length) break
                    // The character after a chunk gives the next chunk's length. position then
                    // skips past it, so that length character is not part of the next entry.
                    chunkLength = blob[position].code
                    position++
                }
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(35)
        }

        // Decrypts and caches one entry of the string table
        private fun decryptString(selector: Int, seed: Int, salt: Int): String {
            // The XOR of selector and salt with a constant, kept to its low 16 bits, selects the
            // entry. The result must lie in 0..34, or the array access throws.
            val index = (selector xor salt xor 0xffffd2bc.toInt()) and 0xffff
            // The first call for an index decodes the entry and caches it. Later calls return the
            // cached string.
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The offset is looked up from the low byte of the entry's first character. The
                // table is read as it stands.
                val offset = when (chars[0].code and 0xff) {
                    0 -> 51; 1 -> 191; 2 -> 138; 3 -> 8; 4 -> 189; 5 -> 198; 6 -> 129; 7 -> 209; 8 -> 27; 9 -> 90
                    10 -> 164; 11 -> 72; 12 -> 183; 13 -> 106; 14 -> 157; 15 -> 178; 16 -> 89; 17 -> 99; 18 -> 35; 19 -> 142
                    20 -> 237; 21 -> 236; 22 -> 228; 23 -> 210; 24 -> 159; 25 -> 170; 26 -> 30; 27 -> 199; 28 -> 59; 29 -> 208
                    30 -> 175; 31 -> 136; 32 -> 250; 33 -> 16; 34 -> 67; 35 -> 96; 36 -> 225; 37 -> 240; 38 -> 223; 39 -> 150
                    40 -> 108; 41 -> 11; 42 -> 253; 43 -> 98; 44 -> 190; 45 -> 14; 46 -> 230; 47 -> 66; 48 -> 229; 49 -> 116
                    50 -> 22; 51 -> 141; 52 -> 115; 53 -> 207; 54 -> 81; 55 -> 120; 56 -> 33; 57 -> 194; 58 -> 246; 59 -> 86
                    60 -> 125; 61 -> 221; 62 -> 131; 63 -> 205; 64 -> 17; 65 -> 95; 66 -> 31; 67 -> 78; 68 -> 166; 69 -> 118
                    70 -> 20; 71 -> 212; 72 -> 162; 73 -> 244; 74 -> 195; 75 -> 180; 76 -> 84; 77 -> 38; 78 -> 179; 79 -> 64
                    80 -> 52; 81 -> 23; 82 -> 91; 83 -> 143; 84 -> 200; 85 -> 155; 86 -> 197; 87 -> 104; 88 -> 68; 89 -> 254
                    90 -> 15; 91 -> 218; 92 -> 50; 93 -> 204; 94 -> 215; 95 -> 219; 96 -> 93; 97 -> 234; 98 -> 2; 99 -> 202
                    100 -> 111; 101 -> 102; 102 -> 103; 103 -> 58; 104 -> 156; 105 -> 161; 106 -> 42; 107 -> 235; 108 -> 252; 109 -> 117
                    110 -> 174; 111 -> 62; 112 -> 255; 113 -> 222; 114 -> 88; 115 -> 135; 116 -> 0; 117 -> 73; 118 -> 172; 119 -> 122
                    120 -> 75; 121 -> 187; 122 -> 220; 123 -> 49; 124 -> 251; 125 -> 87; 126 -> 25; 127 -> 241; 128 -> 184; 129 -> 128
                    130 -> 206; 131 -> 153; 132 -> 80; 133 -> 182; 134 -> 18; 135 -> 26; 136 -> 137; 137 -> 114; 138 -> 233; 139 -> 55
                    140 -> 69; 141 -> 77; 142 -> 71; 143 -> 188; 144 -> 61; 145 -> 44; 146 -> 53; 147 -> 213; 148 -> 168; 149 -> 100
                    150 -> 37; 151 -> 203; 152 -> 85; 153 -> 119; 154 -> 40; 155 -> 45; 156 -> 109; 157 -> 36; 158 -> 169; 159 -> 165
                    160 -> 216; 161 -> 34; 162 -> 6; 163 -> 79; 164 -> 248; 165 -> 97; 166 -> 243; 167 -> 196; 168 -> 74; 169 -> 19
                    170 -> 149; 171 -> 130; 172 -> 167; 173 -> 1; 174 -> 238; 175 -> 227; 176 -> 171; 177 -> 29; 178 -> 46; 179 -> 94
                    180 -> 146; 181 -> 5; 182 -> 112; 183 -> 28; 184 -> 13; 185 -> 9; 186 -> 39; 187 -> 43; 188 -> 181; 189 -> 10
                    190 -> 226; 191 -> 151; 192 -> 201; 193 -> 245; 194 -> 32; 195 -> 217; 196 -> 132; 197 -> 139; 198 -> 65; 199 -> 147
                    200 -> 152; 201 -> 57; 202 -> 101; 203 -> 21; 204 -> 148; 205 -> 12; 206 -> 133; 207 -> 107; 208 -> 4; 209 -> 47
                    210 -> 126; 211 -> 113; 212 -> 63; 213 -> 185; 214 -> 239; 215 -> 110; 216 -> 154; 217 -> 56; 218 -> 192; 219 -> 41
                    220 -> 144; 221 -> 145; 222 -> 105; 223 -> 3; 224 -> 121; 225 -> 232; 226 -> 158; 227 -> 48; 228 -> 76; 229 -> 177
                    230 -> 193; 231 -> 83; 232 -> 140; 233 -> 231; 234 -> 214; 235 -> 70; 236 -> 24; 237 -> 7; 238 -> 127; 239 -> 163
                    240 -> 60; 241 -> 123; 242 -> 247; 243 -> 186; 244 -> 82; 245 -> 92; 246 -> 249; 247 -> 176; 248 -> 134; 249 -> 211
                    250 -> 242; 251 -> 160; 252 -> 124; 253 -> 54; 254 -> 224
                    else -> 173
                }
                // The low byte of seed xor salt gives evenKey and the next byte gives oddKey, each
                // minus the offset and wrapped into 0..255. For example, a byte of 10 with an
                // offset of 30 gives -20, which becomes 236.
                val mixed = seed xor salt
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even positions use evenKey and odd positions use oddKey. After each character,
                // that key is rotated right by 3 bits within 8 bits and XORed with the decoded
                // character. So each character depends on every earlier one of the same parity,
                // and the decoding must run from the start.
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                    }
                }
                // The decoded text is interned and stored, so repeated lookups return the same
                // instance.
                decryptedStrings[index] = String(chars).intern()
            }
            // The assertion holds because the branch above fills this slot whenever it was empty.
            return decryptedStrings[index]!!
        }
    }
}
