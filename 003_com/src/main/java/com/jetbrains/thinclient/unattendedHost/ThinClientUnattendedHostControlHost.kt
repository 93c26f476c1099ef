package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.components.service
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.rd.util.reactive.Property

// the thin client's side of the unattended host's control: the connection to the host's control model, while there is one
class ThinClientUnattendedHostControlHost {
  /**
   * Null while there is no control connection; watchers are told of each change.
   */
  val session: Property<ControlSession?> = Property(null)

  class ControlSession(val model: CodeWithMeUnattendedHostControlModel?)

  companion object {
    @JvmStatic
    fun getInstance(): ThinClientUnattendedHostControlHost = service()
  }
}
