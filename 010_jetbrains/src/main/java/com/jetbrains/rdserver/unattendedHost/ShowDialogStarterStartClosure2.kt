package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.progress.impl.CoreProgressManager
import com.intellij.openapi.project.ProjectManager
import com.intellij.util.application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ShowDialogStarterStartClosure2 : suspend (CoroutineScope) -> Unit {
  // Exits the application as soon as no project is open and no progress is running,
  // checking up to 11 times, one second apart.
  override suspend fun invoke(scope: CoroutineScope) {
    val l = 128203427605516L
    UnattendedHostRemoteControlHandler.flowFlags()
    repeat(11) {
      val projectsOpen = ProjectManager.getInstanceIfCreated()?.openProjects?.isNotEmpty() ?: false
      if (!projectsOpen && CoreProgressManager.getCurrentIndicators().isEmpty()) {
        application.exit(false, true, false)
        return
      }
      delay(1000L)
    }
  }
}
