/*
 * Defers registering a WriteActionListener on the application until the project is initialized;
 * passing this service as the disposable ties the listener's removal to the service.
 */
package com.jetbrains.rdserver.internal

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.startup.StartupManager
import com.intellij.util.application
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive

class BackendWriteLocksMonitor(val session: ClientProjectSession): LifetimedService() {
  init {
    val startupManager = StartupManager.getInstance(session.project)
    startupManager.runWhenProjectIsInitialized {
      // Initialization can finish after the service has ended, so registration is skipped then.
      if (!WriteActionListener.isEnabled || serviceLifetime.isNotAlive) return@runWhenProjectIsInitialized

      application.addApplicationListener(WriteActionListener(this), this)
    }
  }
}
