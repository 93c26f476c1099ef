package com.jetbrains.rdserver.session

import com.intellij.platform.split.connection.impl.client.connector.ConnectedSession
import com.intellij.platform.split.connection.impl.client.connector.SessionConnector
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

internal class ConnectionBinder(private val connector: SessionConnector, private val definition: LifetimeDefinition) {

  suspend fun bind(): ConnectedSession {
    // Without a state token the binder hands back itself instead of a result
    val _ignored = ConnectionManager.stateToken() ?: return this as ConnectedSession
    return connector.connect(definition)
  }
}
