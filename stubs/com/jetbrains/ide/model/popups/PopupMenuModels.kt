// Stand-in for the rd protocol's popup-menu models: the Alt+Enter menu a client shows, and its calls back to the host.
package com.jetbrains.ide.model.popups

import com.jetbrains.ide.model.uiautomation.BeRichTextPart
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.util.reactive.Property

enum class RdPopupMenuItemKind { ErrorFix, InspectionFix, Intention, Gutter, Notification, Other }

enum class RdPopupMenuItemPriority { TOP, HIGH, NORMAL, LOW, BOTTOM }

data class RdCustomizableIntentionActionProperties(val isShowIcon: Boolean, val isSelectable: Boolean, val isShowSubmenu: Boolean, val tooltipText: String?)

data class RdPopupMenuModelItem(
  val id: Int,
  val icon: IconModel?,
  val selectedIcon: IconModel?,
  val text: List<BeRichTextPart>,
  val shortcut: List<BeRichTextPart>?,
  val actionId: String?,
  val tooltip: String?,
  val separatorText: String?,
  val isSeparatorAbove: Boolean,
  val isEnabled: Boolean,
  val hasSubmenu: Boolean,
  val isSelected: Boolean,
  val children: List<RdPopupMenuModelItem>,
  val kind: RdPopupMenuItemKind,
  val priority: RdPopupMenuItemPriority?,
  val properties: RdCustomizableIntentionActionProperties?,
)

data class RdPopupMenuModelItems(val items: List<RdPopupMenuModelItem>, val selectedIndex: Int, val firstVisibleIndex: Int)

class RdDefaultPopupWindowContext

// the text an intention would leave, before and after
data class RdIntentionPreviewInfo(val originalText: String, val modifiedText: String)

// the client opens an item's submenu; the host answers in submenu
class RdExpandSubmenuRequest(val expandedItem: Int) {
  val submenu: Property<RdPopupSubmenuModel?> = Property(null)
}

/**
 * These are local reactive properties, so their changes reach only listeners in this process; the
 * generated model binds its properties to the protocol.
 */
open class RdPopupSubmenuModel(val title: String?, val isSpeedSearchEnabled: Boolean, val isRestoreSelection: Boolean) {
  val items: Property<RdPopupMenuModelItems?> = Property(null)
  val executeItem: RdCall<Int, Boolean> = RdCall()
  val isPrepared: Property<Boolean> = Property(false)
}

class RdPopupMenuModel(
  val adText: List<String>,
  val windowContext: RdDefaultPopupWindowContext,
  title: String?,
  isSpeedSearchEnabled: Boolean,
  isRestoreSelection: Boolean,
) : RdPopupSubmenuModel(title, isSpeedSearchEnabled, isRestoreSelection) {
  val previewItem: RdCall<Int, RdIntentionPreviewInfo?> = RdCall()
  val expandSubmenu: Property<RdExpandSubmenuRequest?> = Property(null)
}
