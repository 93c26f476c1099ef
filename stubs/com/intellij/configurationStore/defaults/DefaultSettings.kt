// Stand-in for the host IDE platform's default-settings restore: no settings store is kept here, so there is nothing to restore.
package com.intellij.configurationStore.defaults

import com.intellij.openapi.project.Project

interface DefaultSettingsService {
  fun restoreDefaultSettings(project: Project?)

  suspend fun restoreDefaultSettingsAsync(project: Project?) {
    DefaultSettingsHelper.restoreDefaultSettings(project)
  }
}

object DefaultSettingsHelper {
  fun restoreDefaultSettings(project: Project?) {
  }
}
