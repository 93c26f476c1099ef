/*
 * Holds fixed defaults for the wire registry's checks, each wrapped in a Setting.
 */
package com.intellij.platform.split.connection.config.options.defaults

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

// defaults of the wire registry's checks
object ConnectionSettings {
  private val checkInterval = Setting(1.minutes)
  /**
   * 1024 × 1024 × 1024 = 1,073,741,824 bytes, one gibibyte.
   */
  private val maxConnectionSize = Setting(1024L * 1024L * 1024L)

  fun checkInterval(): Setting<Duration> = checkInterval

  fun maxConnectionSize(): Setting<Long> = maxConnectionSize

  class Setting<T>(val value: T)
}
