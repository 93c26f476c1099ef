// Stand-in for the host IDE platform's position tracker: where a popup goes, relative to a component.
package com.intellij.util.ui

import com.intellij.ui.awt.RelativePoint
import java.awt.Component

abstract class PositionTracker<T>(val component: Component) {
  abstract fun recalculateLocation(target: T): RelativePoint?

  class Static<T>(private val point: RelativePoint?) : PositionTracker<T>(point?.component ?: javax.swing.JPanel()) {
    override fun recalculateLocation(target: T): RelativePoint? = point
  }
}
