// Stand-in for the host IDE platform's component helpers: an ancestor listener with empty handlers, parent lookup and scroll panes.
package com.intellij.ui

import javax.swing.event.AncestorEvent
import javax.swing.event.AncestorListener

abstract class AncestorListenerAdapter : AncestorListener {
  override fun ancestorAdded(event: AncestorEvent) {
  }

  override fun ancestorRemoved(event: AncestorEvent) {
  }

  override fun ancestorMoved(event: AncestorEvent) {
  }
}

object ComponentUtil {
  // the nearest parent of the class, or null
  @JvmStatic
  fun <T> getParentOfType(type: Class<out T>, component: java.awt.Component?): T? =
    generateSequence(component) { it.parent }.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}

object ScrollPaneFactory {
  @JvmStatic
  fun createScrollPane(view: java.awt.Component?): javax.swing.JScrollPane = javax.swing.JScrollPane(view)

  @JvmStatic
  fun createScrollPane(view: java.awt.Component?, withoutBorder: Boolean): javax.swing.JScrollPane =
    javax.swing.JScrollPane(view).also { if (withoutBorder) it.border = null }
}
