// Stand-in for the host IDE platform's UI settings: help tooltips are off, as no user is here to read them.
package com.intellij.ide.ui

class UISettings {
  companion object {
    @JvmStatic
    fun isIdeHelpTooltipEnabled(): Boolean = false

    // the editor's fractional-metrics hint: off by default
    @JvmStatic
    val editorFractionalMetricsHint: Any = java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_OFF
  }
}
