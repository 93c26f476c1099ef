/*
 * Declares the hook through which extra data is added for a client's action, and the data keys for
 * the client's project session and its project-view selection.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection

// adds to the data that a client's action runs with
interface BackendActionDataProvider {
  /**
   * Reads what it needs from snapshot and puts its own values into sink.
   */
  fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot)
}

object BackendDataKeys {
  @JvmField
  val PROJECT_SESSION: DataKey<ClientProjectSession> = DataKey.create("rdserver.projectSession")

  @JvmField
  val PROJECT_VIEW_SELECTION: DataKey<BackendProjectViewSelection> = DataKey.create("rdserver.projectViewSelection")
}
