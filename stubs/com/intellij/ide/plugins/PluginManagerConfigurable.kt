// Stand-in for the host IDE platform's plug-ins settings page.
package com.intellij.ide.plugins

import com.intellij.openapi.options.Configurable

class PluginManagerConfigurable : Configurable {
  override fun getDisplayName(): String = "Plugins"

  // the plug-ins are listed from the class path; the page has no component of its own here
  override fun createComponent(): javax.swing.JComponent? = null

  override fun isModified(): Boolean = false

  override fun apply() {
  }
}
