// Stand-in for the host IDE platform's status-bar widgets of a project: it counts the updates asked of each widget.
package com.intellij.openapi.wm.impl.status.widget

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

class StatusBarWidgetsManager(val project: Project) {
  private val updates = ConcurrentHashMap<Class<*>, Int>()

  // updates the widget made by the factory, or of the class
  fun updateWidget(widgetClass: Class<*>) {
    // Only counts the call; the platform updates the widget itself.
    updates.merge(widgetClass, 1, Int::plus)
  }

  fun updatesOf(widgetClass: Class<*>): Int = updates[widgetClass] ?: 0
}
