// Stand-in for the host IDE platform's toolbar-click statistics: it collects nothing.
package com.intellij.internal.statistic.collectors.fus.ui.persistence

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DataSnapshot
import java.awt.event.MouseEvent

object ToolbarClicksCollector {
  /**
   * Records nothing, where the platform logs the toolbar click to usage statistics.
   */
  @JvmStatic
  fun record(action: AnAction, place: String, event: MouseEvent, context: DataSnapshot?) {
  }
}
