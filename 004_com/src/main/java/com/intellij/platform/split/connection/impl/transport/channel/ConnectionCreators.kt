package com.intellij.platform.split.connection.impl.transport.channel

import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.impl.transport.BaseTransport
import com.intellij.platform.split.connection.transport.protocol.messages.ClientFrontFacade
import com.jetbrains.rd.util.lifetime.Lifetime
import java.io.Closeable

// the transport creators of one connection attempt
interface ConnectionCreators {
  fun getCreators(): List<Transport2>
  fun register(creator: Transport2)
  fun registerAll(creators: List<Transport2>)
  /**
   * Only the creators whose transport is of the given type.
   */
  fun getCreatorsByType(transportType: TransportType): List<Transport2>
  /**
   * Suspends until a transport is ready, within the given lifetime.
   */
  suspend fun awaitTransports(lifetime: Lifetime): TransportInfo
}

// a transport that a creator made, with its connection
interface TransportInfo {
  val name: String
  val connection: Closeable
  fun getTransport(): BaseTransport
  fun getDegraderPart(): DegraderPart
  /**
   * Suspends for the other side's reply; the result may be null.
   */
  suspend fun receiveReply(): Any?
  fun setCounter(counter: Int)
}

// the part of a transport that the client protocol is attached to
interface DegraderPart {
  fun attach(facade: ClientFrontFacade)
}

class ProtocolConnector
