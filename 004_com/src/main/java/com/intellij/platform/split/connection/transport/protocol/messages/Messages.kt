package com.intellij.platform.split.connection.transport.protocol.messages

import com.intellij.platform.split.connection.impl.transport.BaseTransport

// the client side of the protocol over one transport
interface ClientFrontFacade

/**
 * Holds only the transport it runs over.
 */
class ClientProtocol(val transport: BaseTransport) : ClientFrontFacade

object ClientProtocolFactory {
  /**
   * Only wraps the transport; nothing is sent here.
   */
  fun create(transport: BaseTransport): ClientProtocol = ClientProtocol(transport)
}

// the other side's answer whether it is ready to take the connection
class ReadinessReply(private val ready: Boolean) {
  fun isReady(): Boolean = ready
}
