package com.jetbrains.thinclient.session.services

import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.application
import com.jetbrains.thinclient.connection.spi.AppServices

private val LOG = Logger.getInstance(AppServices::class.java)

// ends the thin client for the reason the id gives
fun AppServices.terminate(reasonId: Int) {
  LOG.info("terminating: $reasonId")
  // Exits without asking and without restart, whatever the reason; the reason is only logged.
  application.exit(true, true, false)
}
