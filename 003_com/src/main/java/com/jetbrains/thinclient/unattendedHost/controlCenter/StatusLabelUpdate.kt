package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.util.Key

// the host's status as the host label shows it: its kind and its text
data class StatusLabelUpdate(val kind: String, val status: String)

// the host label's action: its presentation carries the host's status under the key
abstract class UnattendedHostMenuLabelAction : AnAction() {
  companion object {
    /**
     * The action's presentation holds the latest status under this key.
     */
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenuLabelAction.status")
  }
}
