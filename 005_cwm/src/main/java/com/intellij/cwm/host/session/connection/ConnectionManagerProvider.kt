/*
 * A project service that owns one ServerConnectionManager and hands it out as a
 * HostConnectionManager.
 */
package com.intellij.cwm.host.session.connection

import com.intellij.cwm.host.session.HostConnectionManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.clients.ServerConnectionManager

// the project's connection manager
class ConnectionManagerProvider(@Suppress("UNUSED_PARAMETER") project: Project) {
  /**
   * Made once per provider, and project.service() yields one provider per project, so callers
   * share this manager.
   */
  private val connectionManager = ServerConnectionManager()

  fun getConnectionManager(): HostConnectionManager = connectionManager

  companion object {
    @JvmStatic
    fun getInstance(project: Project): ConnectionManagerProvider = project.service()
  }
}
