// Stand-in for the host IDE platform's settings dialogs: a dialog is shown by naming its pages on standard output.
package com.intellij.openapi.options

import com.intellij.openapi.project.Project

class ConfigurableGroup(val configurables: List<Configurable>)

open class ShowSettingsUtil {
  fun showSettingsDialog(project: Project, vararg groups: ConfigurableGroup) {
    println("Settings dialog for ${project.name}: " + groups.flatMap { it.configurables }.joinToString { it.getDisplayName() })
  }

  fun editConfigurable(project: Project, configurable: Configurable): Boolean {
    println("Settings page for ${project.name}: ${configurable.getDisplayName()}")
    // Always true here; the platform returns whether the page was closed with OK.
    return true
  }

  companion object {
    @JvmStatic
    fun getInstance(): ShowSettingsUtil = ShowSettingsUtil()
  }
}
