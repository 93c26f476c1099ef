package com.intellij.platform.split.connection.internal

import com.intellij.openapi.diagnostic.Logger

// marks the points a connection passed, in the debug log
object ConnectionDiagnostics {
  private val logger = Logger.getInstance(ConnectionDiagnostics::class.java)

  @JvmStatic
  fun trace(marker: String) {
    // Debug level, so the markers appear only when debug logging is on for this class.
    logger.debug("passed $marker")
  }
}
