// Stand-in for the host IDE platform's settings pages: a page's component, its changes, and the roles a page can take.
package com.intellij.openapi.options

import java.awt.Component
import javax.swing.JComponent

interface UnnamedConfigurable {
  fun createComponent(): JComponent?

  fun isModified(): Boolean

  fun apply()

  fun reset() {
  }

  fun disposeUIResources() {
  }
}

interface Configurable : UnnamedConfigurable {
  fun getDisplayName(): String

  interface NoScroll

  interface NoMargin

  interface ClassCastChecker {
    fun <T : Any> tryToCast(type: Class<T>): Boolean
  }

  interface VariableProjectAppLevel {
    fun isProjectLevel(): Boolean
  }

  // the page's controls above its content: a component on the left, progress and the project shown
  interface TopComponentController {
    fun setLeftComponent(component: Component?)

    fun showProgress(start: Boolean)

    fun showProject(hasProject: Boolean)
  }

  interface TopComponentProvider {
    fun isAvailable(): Boolean = true

    fun getCenterComponent(controller: TopComponentController): Component
  }
}

interface SearchableConfigurable : Configurable {
  fun getId(): String
}
