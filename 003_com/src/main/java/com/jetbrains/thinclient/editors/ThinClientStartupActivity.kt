package com.jetbrains.thinclient.editors

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project

// the client's start-up step for a project: it tells the user about the settings imported from the host
internal class ThinClientStartupActivity {
  fun notifyAboutImportedConfigs(project: Project) {
    // This only logs, naming the project; nothing is shown to the user here.
    Logger.getInstance(ThinClientStartupActivity::class.java).info("settings imported from the host for ${project.name}")
  }
}
