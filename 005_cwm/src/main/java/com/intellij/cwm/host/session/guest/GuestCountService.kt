/*
 * Counts the guest client sessions of one project.
 */
package com.intellij.cwm.host.session.guest

import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project

// how many guests are in the project
class GuestCountService(private val project: Project) {
  /**
   * Computed afresh from the session manager on each call; nothing is cached.
   */
  fun getGuestCount(): Int = ClientSessionsManager.getProjectSessions(project, ClientKind.GUEST).size
}
