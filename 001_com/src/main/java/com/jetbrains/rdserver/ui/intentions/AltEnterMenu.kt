/*
 * Builds a popup-menu model of the intention actions available in an editor for a client project
 * session, and answers the client's requests to run, preview or expand items of that menu.
 * createModel turns the cached intentions into menu items. Each conversion assigns a fresh id and
 * records the intention, and for top-level items its cached wrapper, in two maps held by the
 * instance. The execute and preview handlers look those ids up and check that the lifetime,
 * project and editor are still alive. They then run the intention, or compute its preview inside a
 * read action that waits for committed documents. Submenus are built only when the client expands
 * an item, and their items join the same maps; a companion object keeps a lazily filled string
 * table used for log text.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.hint.HintManager
import com.intellij.codeInsight.intention.CustomizableIntentionAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.IntentionActionDelegate
import com.intellij.codeInsight.intention.PriorityAction
import com.intellij.codeInsight.intention.impl.CachedIntentions
import com.intellij.codeInsight.intention.impl.IntentionActionWithTextCaching
import com.intellij.codeInsight.intention.impl.ShowIntentionActionsHandler
import com.intellij.codeInsight.intention.impl.preview.IntentionPreviewComputable
import com.intellij.codeInspection.actions.RunInspectionIntention
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ReadConstraint
import com.intellij.openapi.application.constrainedReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.rd.util.setSuspendPreserveClientId
import com.intellij.openapi.util.Iconable
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.ide.model.popups.RdCustomizableIntentionActionProperties
import com.jetbrains.ide.model.popups.RdDefaultPopupWindowContext
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdPopupMenuItemKind
import com.jetbrains.ide.model.popups.RdPopupMenuItemPriority
import com.jetbrains.ide.model.popups.RdPopupMenuModel
import com.jetbrains.ide.model.popups.RdPopupMenuModelItem
import com.jetbrains.ide.model.popups.RdPopupMenuModelItems
import com.jetbrains.ide.model.popups.RdPopupSubmenuModel
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.ui.util.getStringPresentation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdserver.toRichAttributedText
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper
import javax.swing.Icon

/**
 * One instance serves one model; its id maps only grow, so ids from every menu and submenu built
 * by this instance stay resolvable for execute and preview.
 */
class AltEnterMenu(private val session: ClientProjectSession, private val editor: Editor) {
    companion object {
        // Encoded string table, decoded lazily by decryptString
        private val encryptedStrings: Array<String?>
        /**
         * Parallel cache with the same 20 slots; a slot is filled the first time decryptString
         * asks for that index and is returned unchanged afterwards.
         */
        private val decryptedStrings: Array<String?>

        /**
         * Walks each blob segment by segment and stores every segment in the next free slot, so
         * slot order follows blob order and then segment order.
         */
        init {
            val strings = arrayOfNulls<String>(20)
            var count = 0
            // Each blob holds masked segments; every segment after the first is prefixed by its length
            for ((blob, firstLength, key) in listOf(Triple("", 7, 83), Triple("", 31, 75))) {
                // Only the first segment's length comes from the triple; each later length is read
                // from the character just before that segment.
                var length = firstLength
                // Starts at -1 because the loop increments before reading, so the first segment
                // begins at 0 and each later one begins just past its length character.
                var pos = -1
                // A blob with no characters adds no slots.
                if (blob.isEmpty()) continue
                while (true) {
                    pos++
                    val chars = blob.substring(pos, pos + length).toCharArray()
                    for (j in chars.indices) {
                        // The mask cycles through seven values by position within the segment, so
                        // positions 0 and 7 share a mask; it is combined with the blob's key
                        // before being applied.
                        val mask = when (j % 7) {
                            0 -> 37
                            1 -> 35
                            2 -> 42
                            3 -> 47
                            4 -> 84
                            5 -> 69
                            else -> 109
                        }
                        // XOR with the same combined value is its own inverse, so this step both
                        // masks and unmasks.
                        chars[j] = (chars[j].code xor (key xor mask)).toChar()
                    }
                    strings[count++] = String(chars).intern()
                    pos += length
                    // Stops once the cursor reaches or passes the blob end; otherwise the
                    // character at the cursor gives the next segment's length.
                    if (pos >= blob.length) break
                    length = blob[pos].code
                }
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(20)
        }

        /**
         * Resolves a slot index from the selector and class key and unmasks that slot once. It
         * then returns the cached string on every later call with the same index.
         */
        private fun decryptString(selector: Int, keySeed: Int, classKey: Int): String {
            // Only the low 16 bits of the XOR of the selector, class key and constant are kept, so
            // the index is never negative.
            val index = (selector xor classKey xor 0xffffc182.toInt()) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The low byte of the stored string's first character picks a per-string offset
                // from this table; any other value falls to the final branch.
                val offset = when (chars[0].code and 0xff) {
                    0 -> 157
                    1 -> 210
                    2 -> 192
                    3 -> 74
                    4 -> 170
                    5 -> 91
                    6 -> 204
                    7 -> 119
                    8 -> 197
                    9 -> 27
                    10 -> 0
                    11 -> 10
                    12 -> 163
                    13 -> 93
                    14 -> 34
                    15 -> 226
                    16 -> 215
                    17 -> 21
                    18 -> 23
                    19 -> 26
                    20 -> 71
                    21 -> 148
                    22 -> 254
                    23 -> 118
                    24 -> 20
                    25 -> 143
                    26 -> 212
                    27 -> 142
                    28 -> 108
                    29 -> 236
                    30 -> 95
                    31 -> 249
                    32 -> 195
                    33 -> 13
                    34 -> 124
                    35 -> 134
                    36 -> 60
                    37 -> 4
                    38 -> 48
                    39 -> 7
                    40 -> 70
                    41 -> 97
                    42 -> 171
                    43 -> 182
                    44 -> 227
                    45 -> 198
                    46 -> 1
                    47 -> 15
                    48 -> 89
                    49 -> 41
                    50 -> 222
                    51 -> 29
                    52 -> 206
                    53 -> 16
                    54 -> 208
                    55 -> 149
                    56 -> 87
                    57 -> 161
                    58 -> 202
                    59 -> 109
                    60 -> 187
                    61 -> 214
                    62 -> 247
                    63 -> 46
                    64 -> 28
                    65 -> 57
                    66 -> 231
                    67 -> 179
                    68 -> 2
                    69 -> 164
                    70 -> 160
                    71 -> 54
                    72 -> 111
                    73 -> 165
                    74 -> 52
                    75 -> 9
                    76 -> 65
                    77 -> 168
                    78 -> 235
                    79 -> 200
                    80 -> 167
                    81 -> 35
                    82 -> 199
                    83 -> 103
                    84 -> 106
                    85 -> 189
                    86 -> 107
                    87 -> 172
                    88 -> 92
                    89 -> 131
                    90 -> 45
                    91 -> 240
                    92 -> 209
                    93 -> 158
                    94 -> 51
                    95 -> 250
                    96 -> 94
                    97 -> 194
                    98 -> 33
                    99 -> 104
                    100 -> 69
                    101 -> 138
                    102 -> 81
                    103 -> 62
                    104 -> 18
                    105 -> 56
                    106 -> 14
                    107 -> 53
                    108 -> 99
                    109 -> 147
                    110 -> 193
                    111 -> 61
                    112 -> 245
                    113 -> 159
                    114 -> 237
                    115 -> 137
                    116 -> 141
                    117 -> 44
                    118 -> 190
                    119 -> 145
                    120 -> 196
                    121 -> 243
                    122 -> 220
                    123 -> 122
                    124 -> 253
                    125 -> 72
                    126 -> 49
                    127 -> 218
                    128 -> 125
                    129 -> 3
                    130 -> 77
                    131 -> 127
                    132 -> 136
                    133 -> 177
                    134 -> 207
                    135 -> 66
                    136 -> 152
                    137 -> 24
                    138 -> 183
                    139 -> 216
                    140 -> 117
                    141 -> 31
                    142 -> 241
                    143 -> 150
                    144 -> 78
                    145 -> 55
                    146 -> 98
                    147 -> 50
                    148 -> 221
                    149 -> 155
                    150 -> 101
                    151 -> 162
                    152 -> 223
                    153 -> 166
                    154 -> 43
                    155 -> 140
                    156 -> 217
                    157 -> 116
                    158 -> 228
                    159 -> 230
                    160 -> 128
                    161 -> 188
                    162 -> 6
                    163 -> 151
                    164 -> 38
                    165 -> 121
                    166 -> 175
                    167 -> 47
                    168 -> 169
                    169 -> 17
                    170 -> 229
                    171 -> 156
                    172 -> 239
                    173 -> 244
                    174 -> 181
                    175 -> 73
                    176 -> 251
                    177 -> 233
                    178 -> 37
                    179 -> 178
                    180 -> 123
                    181 -> 64
                    182 -> 30
                    183 -> 11
                    184 -> 180
                    185 -> 22
                    186 -> 133
                    187 -> 105
                    188 -> 79
                    189 -> 32
                    190 -> 139
                    191 -> 246
                    192 -> 19
                    193 -> 203
                    194 -> 255
                    195 -> 252
                    196 -> 63
                    197 -> 234
                    198 -> 39
                    199 -> 120
                    200 -> 36
                    201 -> 76
                    202 -> 248
                    203 -> 146
                    204 -> 8
                    205 -> 100
                    206 -> 154
                    207 -> 84
                    208 -> 144
                    209 -> 85
                    210 -> 83
                    211 -> 90
                    212 -> 238
                    213 -> 130
                    214 -> 205
                    215 -> 114
                    216 -> 201
                    217 -> 232
                    218 -> 213
                    219 -> 115
                    220 -> 12
                    221 -> 242
                    222 -> 153
                    223 -> 102
                    224 -> 186
                    225 -> 110
                    226 -> 25
                    227 -> 75
                    228 -> 59
                    229 -> 225
                    230 -> 5
                    231 -> 113
                    232 -> 176
                    233 -> 67
                    234 -> 211
                    235 -> 86
                    236 -> 132
                    237 -> 40
                    238 -> 58
                    239 -> 82
                    240 -> 219
                    241 -> 112
                    242 -> 88
                    243 -> 80
                    244 -> 68
                    245 -> 224
                    246 -> 135
                    247 -> 129
                    248 -> 191
                    249 -> 96
                    250 -> 42
                    251 -> 184
                    252 -> 185
                    253 -> 173
                    254 -> 174
                    else -> 126
                }
                // The low byte of this mix seeds the key for even positions and bits 8–15 seed the
                // key for odd positions.
                val mixed = keySeed xor classKey
                // The subtraction wraps into 0..255; for example, a low byte of 10 with an offset
                // of 20 gives -10, which becomes 246.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The same wrap applies to the second byte, so both running keys start within one
                // byte.
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions keep separate running keys. After each character its key
                // is rotated right by 3 within 8 bits and XORed with the decoded character, so
                // each output depends on the earlier ones of the same parity. For example, a key
                // of 8 rotates to 1 before the XOR.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Interned and cached, so repeated calls return the same String instance.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }

    /**
     * Holds only top-level items converted from CachedIntentions. expandSubmenu needs it for
     * option actions, and previewItem needs it for fixOffset.
     */
    private val itemsById = LinkedHashMap<Int, IntentionActionWithTextCaching>()
    /**
     * Holds every converted action: top-level items, their nested children and submenu items.
     * executeItem and previewItem resolve ids through it.
     */
    private val actionsById = LinkedHashMap<Int, IntentionAction>()

    /**
     * Items are converted and registered before any handler is attached, and isPrepared is set
     * last. A client that sees the model as prepared therefore finds the items and handlers in
     * place.
     */
    fun createModel(lifetime: Lifetime, cachedIntentions: CachedIntentions): RdPopupMenuModel {
        val model = RdPopupMenuModel(
            emptyList(),
            RdDefaultPopupWindowContext(),
            null,
            true,
            true
        )

        // Fills both id maps; the returned items carry the ids the client will later send back.
        val items = convertItems(cachedIntentions, session)

        model.items.set(RdPopupMenuModelItems(items, 0, 0))

        model.executeItem.setSuspendPreserveClientId { itemLifetime, id ->
            executeItem(itemLifetime, id)
        }

        model.previewItem.setSuspendPreserveClientId { itemLifetime, id ->
            previewItem(itemLifetime, id)
        }

        // Reacts to each non-null expand request while lifetime is alive, building a fresh submenu
        // each time.
        model.expandSubmenu.viewNotNull(lifetime) { _, request ->
            val cachedSubmenuItem = itemsById[request.expandedItem]
            // Ids of nested children or submenu items are not in itemsById, so expanding one only
            // logs and leaves request.submenu unset.
            if (cachedSubmenuItem == null) {
                LOG.debug(decryptString(1035475458, 1035481722, -1035478128) + request.expandedItem)
                return@viewNotNull
            }
            LOG.debug(decryptString(1035475484, 1035498935, -1035478128) + request.expandedItem)

            // Option actions go through the list overload, so they get new ids, kind Other and no
            // nested children. They also have no fixOffset for preview.
            val submenu = RdPopupSubmenuModel(null, true, true)
            val actions = cachedSubmenuItem.optionActions
            submenu.items.set(RdPopupMenuModelItems(convertItems(actions, session), 0, 0))

            // Only execution is wired here; the submenu gets no preview handler.
            submenu.executeItem.setSuspendPreserveClientId { itemLifetime, id ->
                executeItem(itemLifetime, id)
            }

            // Marked prepared only after its items and handler are set, then published to the
            // request.
            submenu.isPrepared.set(true)
            request.submenu.set(submenu)
        }

        model.isPrepared.set(true)
        return model
    }

    /**
     * Returns true when there is nothing to run: an unknown id, an ended lifetime, or a disposed
     * project or editor. Returns false when the action cannot run in dumb mode or the editor has
     * no PSI file. Otherwise it returns the helper's result.
     */
    internal suspend fun executeItem(lifetime: Lifetime, id: Int): Boolean {
        val action = (actionsById[id] ?: return true)
        // Hints are hidden before any check, so they are dismissed even when nothing runs.
        HintManager.getInstance().hideAllHints()

        if (lifetime.isNotAlive) return true
        if (session.project.isDisposed) return true
        if (editor.isDisposed) return true
        if (!DumbService.getInstance(session.project).isUsableInCurrentContext(action)) {
            return false
        }

        @Suppress("DEPRECATION")
        val freshFile = constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
            PsiUtilBase.getPsiFileInEditor(editor, session.project)
        } ?: return false
        val helper = BackendFeelLuckyUiHelper.getInstance(session.appSession)
        // Runs the invocation inside a UI-interaction marker built from the action.
        return helper.executeWithUiInteractionMarker(IntentionActionFeelLuckyUiMarker.createToken(action)) {
            // The invocation runs in a non-cancelable section, so a cancellation cannot stop it
            // partway through a document change.
            Cancellation.withNonCancelableSection().use {
                ShowIntentionActionsHandler.chooseActionAndInvoke(freshFile, editor, action, action.text)
            }
        }
    }

    /**
     * Returns null whenever no preview can be produced, including an unknown id, ended lifetime,
     * disposed project or editor, dumb-mode restriction or missing PSI file.
     */
    internal suspend fun previewItem(lifetime: Lifetime, id: Int): RdIntentionPreviewInfo? {
        val actionToPreview = actionsById[id] ?: return null
        HintManager.getInstance().hideAllHints()
        if (lifetime.isNotAlive) return null
        if (session.project.isDisposed) return null
        if (editor.isDisposed) return null
        if (!DumbService.getInstance(session.project).isUsableInCurrentContext(actionToPreview)) {
            return null
        }

        return constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
            @Suppress("DEPRECATION")
            val file = PsiUtilBase.getPsiFileInEditor(editor, session.project) ?: return@constrainedReadAction null

            // Falls back to -1 for ids missing from itemsById, such as nested children and submenu
            // items.
            val fixOffset = itemsById[id]?.fixOffset ?: -1

            // The preview is computed inside the read action with committed documents, like
            // execution.
            val preview = IntentionPreviewComputable(session.project, actionToPreview, file, editor, fixOffset).call()

            val rd = preview.toRd()
            // A null conversion is logged at trace level with the preview's class name and value,
            // and null is still returned.
            if (rd == null && LOG.isTraceEnabled) {
                LOG.trace("${decryptString(-197611817, 197608227, 197619527)}${preview.javaClass.simpleName}${decryptString(-197611818, 197621009, 197619527)}$preview")
            }

            return@constrainedReadAction rd
        }
    }

    /**
     * Keeps the order of allActions. Filtered-out actions get no id and cannot be executed or
     * previewed.
     */
    private fun convertItems(
        cachedIntentions: CachedIntentions,
        session: ClientProjectSession
    ): List<RdPopupMenuModelItem> {
        return cachedIntentions.allActions
            .filter { isSupported(it.action, session) }
            .map { convertItem(it, cachedIntentions.getIcon(it), cachedIntentions.getKind(it), session) }
    }

    /**
     * The first matching group wins; for example, an action present in both errorFixes and
     * intentions becomes ErrorFix.
     */
    private fun CachedIntentions.getKind(action: IntentionActionWithTextCaching): RdPopupMenuItemKind {
        return when {
            errorFixes.contains(action) -> RdPopupMenuItemKind.ErrorFix
            inspectionFixes.contains(action) -> RdPopupMenuItemKind.InspectionFix
            intentions.contains(action) -> RdPopupMenuItemKind.Intention
            gutters.contains(action) -> RdPopupMenuItemKind.Gutter
            notifications.contains(action) -> RdPopupMenuItemKind.Notification
            else -> RdPopupMenuItemKind.Other
        }
    }

    /**
     * Unwraps delegates first, so a wrapped PriorityAction still reports its priority; an action
     * that is not one yields null.
     */
    private fun getPriority(intention: IntentionAction): RdPopupMenuItemPriority? {
        val intention = IntentionActionDelegate.unwrap(intention)
        if (intention !is PriorityAction) return null
        return when (intention.priority) {
            PriorityAction.Priority.TOP -> RdPopupMenuItemPriority.TOP
            PriorityAction.Priority.HIGH -> RdPopupMenuItemPriority.HIGH
            PriorityAction.Priority.NORMAL -> RdPopupMenuItemPriority.NORMAL
            PriorityAction.Priority.LOW -> RdPopupMenuItemPriority.LOW
            PriorityAction.Priority.BOTTOM -> RdPopupMenuItemPriority.BOTTOM
        }
    }

    /**
     * Registers the item in both maps under a fresh id; its option actions become nested children
     * with ids of their own.
     */
    private fun convertItem(
        item: IntentionActionWithTextCaching,
        icon: Icon?,
        kind: RdPopupMenuItemKind,
        session: ClientProjectSession
    ): RdPopupMenuModelItem {
        val itemId = idCounter.incrementAndGet()
        itemsById[itemId] = item
        val action = item.action
        actionsById[itemId] = action
        return action.doConvertItem(itemId, icon, item.optionActions, kind, session)
    }

    /**
     * Null when the action is not an AnAction or the ActionManager returns no id for it.
     */
    private fun IntentionAction.tryGetActionId() = (this as? AnAction)?.let { ActionManager.getInstance().getId(it) }

    /**
     * The controlling session keeps every action, while other sessions drop
     * RunInspectionIntention.
     */
    private fun isSupported(action: IntentionAction, projectSession: ClientProjectSession) =
        projectSession.isController || action !is RunInspectionIntention

    /**
     * Each action is converted with an empty child list, so nesting stops one level below a
     * top-level item.
     */
    private fun convertItems(
        intentions: List<IntentionAction>,
        session: ClientProjectSession
    ): List<RdPopupMenuModelItem> {
        return intentions
            .filter { isSupported(it, session) }
            .map { convertItem(it, emptyList(), session) }
    }

    /**
     * Takes the icon from Iconable with flags 0. The item goes only into actionsById, so it cannot
     * be expanded and previews with offset -1.
     */
    private fun convertItem(
        intention: IntentionAction,
        children: List<IntentionAction>,
        session: ClientProjectSession
    ): RdPopupMenuModelItem {
        val icon = (intention as? Iconable)?.getIcon(0)
        val itemId = idCounter.incrementAndGet()
        actionsById[itemId] = intention
        return intention.doConvertItem(itemId, icon, children, RdPopupMenuItemKind.Other, session)
    }

    /**
     * Converts the children here. A top-level item's option actions therefore appear as
     * childrenModels and again under new ids whenever its submenu is expanded.
     */
    private fun IntentionAction.doConvertItem(
        itemId: Int,
        icon: Icon?,
        children: List<IntentionAction>,
        kind: RdPopupMenuItemKind,
        session: ClientProjectSession
    ): RdPopupMenuModelItem {
        // Null unless the action is a CustomizableIntentionAction; otherwise its display settings
        // and tooltip are copied.
        val properties = (this as? CustomizableIntentionAction)?.let {
            RdCustomizableIntentionActionProperties(
                it.isShowIcon,
                it.isSelectable,
                it.isShowSubmenu,
                it.tooltipText
            )
        }
        val iconModel = icon?.toModel()
        val menuText = text.toRichAttributedText()
        val shortcut = IntentionActionWithTextCaching.getShortcutSet(this)
        // Only the first string form of the shortcut set is shown; the value is null when the
        // action has no shortcut.
        val shortcutStr = shortcut?.getStringPresentation()?.firstOrNull()?.toRichAttributedText()
        val actionId = this.tryGetActionId()
        // Computed from the input list before filtering, so it stays true even if every child is
        // filtered out.
        val hasChildren = children.isNotEmpty()
        val childrenModels = convertItems(children, session)
        val priority = getPriority(this)
        return RdPopupMenuModelItem(
            itemId,
            iconModel,
            null,
            menuText,
            shortcutStr,
            actionId,
            null,
            null,
            false,
            true,
            hasChildren,
            false,
            childrenModels,
            kind,
            priority,
            properties
        )
    }
}
