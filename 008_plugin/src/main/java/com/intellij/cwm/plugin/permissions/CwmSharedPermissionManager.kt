/*
 * Holds one permission model per client session of a project, reached through the project service,
 * and reports a model's permissions as a map sorted by key for statistics.
 */
package com.intellij.cwm.plugin.permissions

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rdserver.permissions.PermissionModel
import java.util.concurrent.ConcurrentHashMap

// the permissions the host grants each client of the project
class CwmSharedPermissionManager(@Suppress("UNUSED_PARAMETER") project: Project) {
  private val models = ConcurrentHashMap<ClientProjectSession, PermissionModel>()

  /**
   * A session asked for the first time gets a model with no permissions, and later calls for that
   * session return that same model.
   */
  fun getClientPermissionModel(session: ClientProjectSession): PermissionModel = models.getOrPut(session) { PermissionModel(emptyMap()) }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): CwmSharedPermissionManager = project.service()
  }
}

// the permissions as statistics report them
fun PermissionModel.toStatisticsData(): Map<String, String> = permissions.toSortedMap()
