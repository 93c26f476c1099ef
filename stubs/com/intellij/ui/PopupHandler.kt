// Stand-in for the host IDE platform's popup-menu and tree helpers on components.
package com.intellij.ui

import com.intellij.openapi.actionSystem.ActionGroup
import javax.swing.JComponent
import javax.swing.JTree

object PopupHandler {
  // the group's actions as the component's context menu; no menu is shown here
  @JvmStatic
  fun installPopupMenu(component: JComponent, group: ActionGroup, place: String) {
    component.putClientProperty("PopupHandler.group", group)
  }
}

open class TreeUIHelper {
  // typing in the tree selects the node whose text starts so; Swing's trees do so here
  fun installTreeSpeedSearch(tree: JTree) {
  }

  companion object {
    private val instance = TreeUIHelper()

    @JvmStatic
    fun getInstance(): TreeUIHelper = instance
  }
}
