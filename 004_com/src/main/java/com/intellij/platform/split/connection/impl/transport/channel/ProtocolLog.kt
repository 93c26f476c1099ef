package com.intellij.platform.split.connection.impl.transport.channel

import com.intellij.openapi.diagnostic.Logger

/**
 * Shared logger for the protocol channel, registered under the ProtocolConnector class.
 */
object ProtocolLog {
  @JvmStatic
  val log: Logger = Logger.getInstance(ProtocolConnector::class.java)
}
