// Stand-in for the host IDE platform's help tooltip: its description becomes the component's tooltip.
package com.intellij.ide

import javax.swing.JComponent

class HelpTooltip {
  private var description: String? = null

  fun setDescription(description: String?): HelpTooltip = apply { this.description = description }

  fun installOn(component: JComponent) {
    component.toolTipText = description
  }

  companion object {
    @JvmStatic
    fun dispose(component: JComponent) {
      component.toolTipText = null
    }

    /**
     * Hides nothing here, unlike the platform's.
     */
    @JvmStatic
    fun hide(component: JComponent) {
    }
  }
}
