package com.intellij.platform.split.connection.R.R

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.R.ConnectionDiagnostics
import com.intellij.platform.split.connection.R.LockedProperty
import java.nio.channels.ByteChannel

// a named byte channel with its guarded connection state
interface Connection {
  val name: String
  val connected: LockedProperty
  val byteChannel: ByteChannel
}

// one transport that a channel writes through
interface Transport2 {
  val name: String
}

object ConnectionLogs {
  /**
   * One logger shared by every connection.
   */
  private val log = Logger.getInstance(Connection::class.java)

  fun logger(): Logger = log
}

/**
 * For example, the first change from no state gives "null -> ConnectingState".
 */
fun describeStateChange(prev: ConnectionDiagnostics?, new: ConnectionDiagnostics): String = "$prev -> $new"
