/*
 * Binds a ClientSession; each concrete subclass must supply its own ConnectionManager.
 */
package com.jetbrains.rdserver.session

import com.intellij.openapi.client.ClientSession

abstract class ClientSessionHost(val clientSession: ClientSession) {
  protected abstract val connectionManager: ConnectionManager

  companion object {}
}
