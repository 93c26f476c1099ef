package com.intellij.platform.split.connection.settings.transport.values

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

// the transport's timing settings, as the control center edits them
object TransportSettings {
  /**
   * Mutable globals, so an edit applies to whatever reads them next.
   */
  var connectionIdleTimeout: Duration = 30.seconds
  var pingsInterval: Duration = 1.seconds
  var transportLifetimeTerminationDelay: Duration = 5.seconds
}
