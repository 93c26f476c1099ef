// Stand-in for the host IDE platform's settings-page groups.
package com.intellij.ide.actions

import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.openapi.options.ConfigurableGroup
import com.intellij.openapi.project.Project

object ShowSettingsUtilImpl {
  /**
   * Gives only a plug-ins page group, unlike the host's full settings.
   */
  @JvmStatic
  fun getConfigurableGroups(project: Project, withIdeSettings: Boolean): Array<ConfigurableGroup> =
    if (withIdeSettings) arrayOf(ConfigurableGroup(listOf(PluginManagerConfigurable()))) else emptyArray()
}
