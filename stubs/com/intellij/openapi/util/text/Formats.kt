// Stand-in for the host IDE platform's text formatting helpers.
package com.intellij.openapi.util.text

import java.time.Duration

object Formats {
  /**
   * Gives ISO-8601 text such as PT1M5S, not the platform's readable form.
   */
  @JvmStatic
  fun formatDuration(duration: Duration): String = duration.toString()
}
