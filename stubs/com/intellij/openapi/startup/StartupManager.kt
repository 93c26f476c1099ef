// Stand-in for the host IDE platform's project start-up: a project here is initialized as soon as it is opened.
package com.intellij.openapi.startup

import com.intellij.openapi.project.Project

class StartupManager private constructor() {
  fun runWhenProjectIsInitialized(action: Runnable) = action.run()

  companion object {
    private val instance = StartupManager()

    @JvmStatic
    fun getInstance(project: Project): StartupManager = instance
  }
}
