package com.jetbrains.rdserver.clients

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.host.session.HostConnectionManager
import com.intellij.platform.split.connection.impl.ClientConnection
import com.intellij.platform.split.connection.impl.transport.info.ClientConnectionInfo

// the host's connected clients: each client's endpoint, and the client behind a connection
class ServerConnectionManager : HostConnectionManager {
  private val registry = ClientRegistry()

  fun getClientRegistry(): ClientRegistry = registry

  /**
   * Matches connection info by equality; throws NoSuchElementException when no registered client
   * has that connection.
   */
  fun getConnectedClient(info: ClientConnectionInfo): ConnectedClient =
    registry.clients.values.first { it.getEndpoint().getConnection().getConnectionInfo() == info }

  class ClientRegistry {
    /**
     * A ConcurrentHashMap, so registrations and lookups may run on any thread without a lock.
     */
    internal val clients = java.util.concurrent.ConcurrentHashMap<ClientId, ConnectedClient>()

    fun register(clientId: ClientId, client: ConnectedClient) {
      // Registering an id again replaces the earlier client.
      clients[clientId] = client
    }

    /**
     * An unregistered id throws IllegalStateException.
     */
    fun getClient(clientId: ClientId): ConnectedClient = clients[clientId] ?: error("no client $clientId")
  }

  // a client's end of its connection
  class ClientEndpoint(private val connection: ClientConnection) {
    fun getConnection(): ClientConnection = connection
  }

  // a connected client, with the install id it gave anonymised
  class ConnectedClient(private val endpoint: ClientEndpoint, private val anonymizedInstallId: String) {
    fun getEndpoint(): ClientEndpoint = endpoint
    fun getAnonymizedInstallId(): String = anonymizedInstallId
  }
}
