package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.jetbrains.rd.platform.codeWithMe.permissions.RunAccessLevel

// what the host lets one client do; the controlling client may do everything, a guest what the host grants
class ClientPermissionManager(session: ClientAppSession) {
  /**
   * Volatile so that a change is seen by readers on other threads.
   */
  @Volatile
  var runAccess: RunAccessLevel = if (session.isController) RunAccessLevel.FullAccess else RunAccessLevel.Disabled

  @Volatile
  var fileWriteAccess: Boolean = session.isController

  fun hasFileWriteAccess(): Boolean = fileWriteAccess

  companion object {
    /**
     * Kept per app session, so all of a client's projects share one set of permissions.
     */
    fun getInstance(session: ClientProjectSession): ClientPermissionManager = session.appSession.service()
  }
}
