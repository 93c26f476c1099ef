package com.intellij.platform.split.connection.core.wire.registry

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.impl.transport.channel.TransportInfo
import com.jetbrains.rd.util.lifetime.Lifetime

// a client's wire in the registry; the timestamp is when it was last marked connected, null while disconnected
class WireEntry(val connection: Wire) {
  /**
   * Volatile, so a timestamp written on one thread is seen by readers on other threads without
   * locking.
   */
  @Volatile
  var timestamp: Long? = null
}

// a wire: the transport it runs over and the channel whose lifetime bounds it
interface Wire : AutoCloseable {
  val transport: WireTransport
  val channel: WireChannel
}

interface WireTransport {
  val id: String
  val clientId: ClientId
  val name: String
  val info: TransportInfo?
  // bytes carried so far
  val size: Long
}

interface WireChannel {
  val lifetime: Lifetime
}

object WireRegistryLog {
  /**
   * Logs under the ClientWireRegistry class name, not under this holder's.
   */
  private val log = Logger.getInstance(ClientWireRegistry::class.java)

  fun logger(): Logger = log
}
