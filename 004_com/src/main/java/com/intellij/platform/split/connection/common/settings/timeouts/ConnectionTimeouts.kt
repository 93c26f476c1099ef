package com.intellij.platform.split.connection.common.settings.timeouts

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

// how long a connection attempt waits for a transport, and for its readiness reply
object ConnectionTimeouts {
  private val transportTimeout = Timeout(30.seconds)
  private val readinessTimeout = Timeout(10.seconds)

  fun getTransportTimeout(): Timeout = transportTimeout

  fun getReadinessTimeout(): Timeout = readinessTimeout

  /**
   * Holds a fixed duration that callers read through getValue; nothing changes it after
   * construction.
   */
  class Timeout(private val value: Duration) {
    fun getValue(): Duration = value
  }
}
