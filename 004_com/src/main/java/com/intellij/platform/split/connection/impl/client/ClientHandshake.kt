package com.intellij.platform.split.connection.impl.client

import com.intellij.platform.split.connection.impl.ClientConnection
import com.jetbrains.codeWithMe.client.ClientDescriptor

// what a client said of itself as it connected
class ClientHandshake(private val clientDescriptor: ClientDescriptor?) {
  /**
   * May return null, since the constructor accepts a missing descriptor.
   */
  fun getClientDescriptor(): ClientDescriptor? = clientDescriptor
}

// a connection that began with a handshake
interface HandshakeClientConnection : ClientConnection {
  fun getHandshake(): ClientHandshake?
}
