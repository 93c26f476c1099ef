// Stand-in for the host IDE platform's hidden container that keeps popup content showing.
package com.intellij.ide.ui

import com.intellij.openapi.project.Project
import javax.swing.JComponent
import javax.swing.JPanel

class ShowingContainer private constructor() {
  private val panel = JPanel()

  fun add(component: JComponent) {
    panel.add(component)
  }

  fun remove(component: JComponent) {
    panel.remove(component)
  }

  companion object {
    private val instance = ShowingContainer()

    @JvmStatic
    fun getInstance(project: Project?): ShowingContainer = instance
  }
}
