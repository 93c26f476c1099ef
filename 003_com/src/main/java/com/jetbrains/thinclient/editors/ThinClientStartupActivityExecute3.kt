/*
 * Startup step that notifies about imported configs unless the project is already disposed.
 */
package com.jetbrains.thinclient.editors

import com.intellij.openapi.project.Project

private fun ThinClientStartupActivity.executeStep(project: Project) {
    if (project.isDisposed) return
    notifyAboutImportedConfigs(project)
}
