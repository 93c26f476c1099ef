// Stand-in for the host IDE platform's loading panel: its content, with a loading state over it.
package com.intellij.ui.components

import com.intellij.openapi.Disposable
import java.awt.BorderLayout
import java.awt.Component
import java.awt.LayoutManager
import javax.swing.JPanel

class JBLoadingPanel(layout: LayoutManager?, parent: Disposable) : JPanel(BorderLayout()) {
  val contentPanel: JPanel = JPanel(layout)

  @Volatile
  var isLoading: Boolean = false
    private set

  init {
    super.add(contentPanel, BorderLayout.CENTER)
  }

  /**
   * Only a flag; the platform also draws a loading overlay.
   */
  fun startLoading() {
    isLoading = true
  }

  fun stopLoading() {
    isLoading = false
  }

  override fun add(comp: Component, constraints: Any?) {
    contentPanel.add(comp, constraints)
  }
}
